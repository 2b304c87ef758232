/*
 * Carries one input change from client to server as three ints: id, type and pressed. handle
 * queues pressAction on the server's work queue, where the type is resolved to a Types entry. That
 * entry's name, prefixed with "s_", becomes a player score holding the pressed value.
 * registerMessage must run at load completion so encode, the buffer constructor and handle are
 * known to the network channel before any packet is sent.
 */
package net.dorterix.mods.warfront.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.network.NetworkEvent;
import net.dorterix.mods.warfront.Utils;
import net.dorterix.mods.warfront.WarfrontMod;

/**
 * A key or mouse button pressed (1) or released (0). The state is kept as the player's score
 * s_<name of the type>, which the server reads (s_leftClick fires guns).
 */
public class KeyPressedPacket {
    int id, type, pressed;

    public KeyPressedPacket(int id, int type, int pressed) {
        this.id = id;
        this.type = type;
        this.pressed = pressed;
    }

    /**
     * Reads the three ints in the same order encode writes them. Changing one side without the
     * other would scramble id, type and pressed.
     */
    public KeyPressedPacket(FriendlyByteBuf buffer) {
        this(buffer.readInt(), buffer.readInt(), buffer.readInt());
    }

    public static void encode(KeyPressedPacket message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.id);
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressed);
    }

    /**
     * The score change runs later through enqueueWork rather than on the network thread. The
     * packet is marked handled at once.
     */
    public static void handle(KeyPressedPacket message, Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> pressAction(ctx.getSender(), message.id, message.type, message.pressed));
        ctx.setPacketHandled(true);
    }

    public static void registerMessage(FMLLoadCompleteEvent event) {
        WarfrontMod.addNetworkMessage(KeyPressedPacket.class, KeyPressedPacket::encode, KeyPressedPacket::new, KeyPressedPacket::handle);
    }

    /**
     * Unknown type numbers give null and are dropped, as is a missing sender. Otherwise pressed is
     * stored unchanged, for example type 0 with pressed 1 sets s_leftClick to 1.
     */
    public static void pressAction(Player player, int id, int type, int pressed) {
        Types t = Types.get(type);
        if (player != null && t != null) Utils.setPlayerScore(player, "s_" + t.name, pressed);
    }

    public enum Types {
        LEFT_CLICK(0, "leftClick"),
        RIGHT_CLICK(1, "rightClick"),
        KEY_SPACE(2, "keySpace"),
        KEY_UP(3, "keyUp"),
        KEY_DOWN(4, "keyDown"),
        KEY_LEFT(5, "keyLeft"),
        KEY_RIGHT(6, "keyRight"),
        KEY_R(7, "keyR"),
        KEY_Y(8, "keyY"),
        KEY_J(9, "keyJ");

        final int type;
        final String name;

        Types(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        /**
         * Linear search over the ten values by their wire number. It returns null rather than
         * throwing, so pressAction can ignore numbers outside 0 to 9.
         */
        public static Types get(int type) {
            for (Types t : values()) if (t.type == type) return t;
            return null;
        }
    }
}
