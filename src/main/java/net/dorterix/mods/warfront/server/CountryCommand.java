/*
 * Registers a "country" command with an optional free-text argument, and dispatches on the first
 * word of that text. "create" sends the calling player a semicolon-delimited message listing the
 * existing team names. "actuallyCreate" validates a name, a display text and a color, then creates
 * a team, adds the caller to it and announces it to every online player. With no argument, the
 * caller gets an error message.
 */
package net.dorterix.mods.warfront.server;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;
import java.util.HashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.dorterix.mods.warfront.WarfrontMod;

@Mod.EventBusSubscriber
public class CountryCommand {

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // Both the bare command and the greedy-string form run execute. execute ignores the parsed
        // argument and re-splits the raw input itself.
        event.getDispatcher().register(Commands.m_82127_("country")
                .then(Commands.m_82129_("arguments", StringArgumentType.greedyString()).executes(CountryCommand::execute))
                .executes(CountryCommand::execute)
        );
    }

    private static int execute(CommandContext<CommandSourceStack> ctx) {
        ServerLevel world = ctx.getSource().m_81372_();
        ctx.getSource().m_81371_().m_7096_();
        ctx.getSource().m_81371_().m_7098_();
        ctx.getSource().m_81371_().m_7094_();
        // When the source has no entity, a Forge fake player is used instead, so the calls on
        // sender further down are not made on null.
        Entity sender = ctx.getSource().m_81373_();
        if (sender == null)
            sender = FakePlayerFactory.getMinecraft(world);
        HashMap<String, String> cmdparams = new HashMap<String, String>();
        // The index starts at -1 so that the first token, the command word, is skipped. For
        // example, "country actuallyCreate rome Holy_Rome red" gives "0"=actuallyCreate, "1"=rome,
        // "2"=Holy_Rome, "3"=red.
        final int[] index = { -1 };
        // Arguments after the command name are keyed by position: "0", "1", ...
        Arrays.stream(ctx.getInput().split("\\s+"))
                .forEach(param -> {
                    if (index[0] >= 0)
                        cmdparams.put(Integer.toString(index[0]), param);
                    index[0]++;
                });
        if (cmdparams.containsKey("0")) {

            if (cmdparams.get("0").equalsIgnoreCase("create")) {
                if (sender instanceof ServerPlayer p) {
                    // Each name is followed by a comma, so teams a and b produce
                    // "setScreen;CreateCountryScreen;a,b,".
                    String teams = "";
                    for (String name : WarfrontMod.getMinecraftServer().m_129896_().m_83488_()) {
                        teams += name + ",";
                    }
                    p.m_6352_(new TextComponent("setScreen;CreateCountryScreen;" + teams), sender.m_142081_());
                }
            }

            if (cmdparams.get("0").equalsIgnoreCase("actuallyCreate")) {
                if (sender instanceof ServerPlayer p) {
                    String name = cmdparams.get("1");
                    String rawDisplay = cmdparams.get("2");
                    // Underscores stand for spaces because the input was split on whitespace.
                    // "Holy_Rome" is shown as "Holy Rome".
                    String display = rawDisplay == null ? null : rawDisplay.replaceAll("_", " ");
                    String color = cmdparams.get("3");

                    // The request is rejected if the name or display text is missing, if the color
                    // lookup returns null, or if the name is already in the existing team-name
                    // collection. The reply is just "no".
                    if (name == null || display == null || ChatFormatting.m_126657_(color) == null
                            || WarfrontMod.getMinecraftServer().m_129896_().m_83488_().contains(name)) {
                        p.m_6352_(new TextComponent("no"), Util.f_137441_);
                    } else {
                        // The uniqueness check above runs before this, so the name passed here is
                        // not yet among the existing team names.
                        PlayerTeam team = WarfrontMod.getMinecraftServer().m_129896_().m_83492_(name);
                        team.m_83353_(new TextComponent(display));
                        team.m_83351_(ChatFormatting.m_126657_(color));
                        team.m_83346_(Team.Visibility.HIDE_FOR_OTHER_TEAMS);

                        // The caller is added under the string of p.m_7755_(), so only the player
                        // who runs the command joins the new team.
                        WarfrontMod.getMinecraftServer().m_129896_().m_6546_(p.m_7755_().getString(), team);


                        for (ServerPlayer sp : WarfrontMod.getMinecraftServer().m_6846_().m_11314_()) {
                            // Each player receives "[NEWS]" in yellow, the padded display name in
                            // green, and "has been created!" in gray.
                            MutableComponent prefix = new TextComponent("[NEWS]").m_130940_(ChatFormatting.YELLOW);
                            MutableComponent country = new TextComponent(" " + display + " ").m_130940_(ChatFormatting.GREEN);
                            MutableComponent message = new TextComponent("has been created!").m_130940_(ChatFormatting.GRAY);

                            sp.m_9146_(prefix.m_7220_(country).m_7220_(message), ChatType.CHAT, Util.f_137441_);
                        }
                    }
                }
            }


        } else {
            // The other branch is taken only when no word follows "country". Unknown first words
            // fall through both checks above and send nothing.
            sender.m_6352_(new TextComponent("Game").m_130940_(ChatFormatting.GRAY)
                            .m_7220_(new TextComponent(" >> ").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.BOLD))
                            .m_7220_(new TextComponent("Not enough arguments.").m_130940_(ChatFormatting.RED))
                    , sender.m_142081_());
        }


        // The result is 0 on every path, including a successful creation.
        return 0;
    }

}
