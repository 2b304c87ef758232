/*
 * Builds and draws a custom title screen: a panorama backdrop that fades in, a navbar and footer
 * made of image and text buttons, server status text from Cloud, a play button, a skin image, and
 * modal overlays for popups and the changelog. m_7856_ creates every widget and records the
 * clickable ones in possiblyActiveComponents in a fixed order. The popup and changelog code clear
 * f_93623_ on those entries and halve the getAlpha value of the plain-text ones, saving the old
 * value so their close buttons can restore it. The popup field and the displayChangelog flag
 * outlive a rebuild, so m_7856_ reopens whichever overlay was showing. m_6305_ drives the fade
 * from fadeInStart and calls super's render only once the fade passes a threshold.
 */
package net.dorterix.mods.warfront.client.gui;

import com.google.common.util.concurrent.Runnables;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.WinScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.renderer.CubeMap;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.PanoramaRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.dorterix.mods.warfront.Cloud;
import net.dorterix.mods.warfront.Utils;
import net.dorterix.mods.warfront.WarfrontMod;
import net.dorterix.mods.warfront.client.gui.widgets.ButtonImage;
import net.dorterix.mods.warfront.client.gui.widgets.ButtonPlainText;
import net.dorterix.mods.warfront.client.gui.widgets.ButtonWidget;
import net.dorterix.mods.warfront.registry.SoundRegistry;

/**
 * The empty TextComponent given to super is the screen title; no code here reads it back.
 */
public class TitleScreen extends Screen {
    public TitleScreen() {
        super(new TextComponent(""));
    }

    /**
     * Render matches the "Mojang AB" substring in this and NOT_ASSOCIATED_TEXT to draw them at half
     * alpha.
     */
    public static final Component COPYRIGHT_TEXT = new TextComponent("Copyright Mojang AB. Do not distribute!");

    /**
     * m_6305_ finds this text by its "Mojang AB" substring and passes half its fade value to
     * m_93650_.
     */
    public static final Component NOT_ASSOCIATED_TEXT = new TextComponent("Warfront not associated with Mojang AB.");

    /**
     * The panorama faces come from the "wf" namespace and are shared by every instance, because
     * the CubeMap is static.
     */
    public static final CubeMap CUBE_MAP = new CubeMap(
            new ResourceLocation("wf", "textures/gui/panorama/panorama"));
    private static final ResourceLocation PANORAMA_OVERLAY = new ResourceLocation("textures/gui/title/background/panorama_overlay.png");
    @Nullable
    private String splash;

    private final PanoramaRenderer panorama = new PanoramaRenderer(CUBE_MAP);
    /**
     * Always true, so each fading ternary in m_6305_ takes its time-based branch.
     */
    private final boolean fading = true;
    /**
     * Zero until the first m_6305_ call stores the Util.m_137550_ value there; the fade time is
     * measured from it.
     */
    private long fadeInStart;

    public boolean m_7043_() {
        return false;
    }

    public boolean m_6913_() {
        return false;
    }

    /**
     * Holds only the widgets a popup or the changelog must disable and later restore; indices 8
     * and 9 are the two footer notices, 10 is the play button.
     */
    List<GuiEventListener> possiblyActiveComponents = new ArrayList<>();
    ButtonPlainText online;

    /**
     * m_7856_ restores any open popup or changelog from fields that survive this call, so a
     * rebuild keeps overlays on screen.
     */
    public void rebuildWidgets() {
        m_169413_();
        m_7856_();
    }

    /**
     * Stays null until m_7856_ first runs; updateStats checks it and online for null before
     * touching them.
     */
    ButtonPlainText status = null;
    ButtonImage profile;
    /**
     * Set by the CHANGELOG button and cleared by the changelog's close button; m_7856_ reads it to
     * reopen the overlay after a rebuild.
     */
    boolean displayChangelog = false;
    /**
     * Receives every changelog widget, including the ones per-version views pass to m_169411_; the
     * close button walks this whole list.
     */
    List<ButtonWidget> changelogComponents = new ArrayList<>();
    /**
     * Swaps the changelog's list of versions for one version's text, keeping the dimmed backdrop,
     * the panel and the close button.
     */
    void displayChangelog(String version, String text) {
        // Returns at once unless the changelog has been opened, since its entry buttons are what
        // call this method.
        if(changelogComponents.isEmpty()) return;
        int height = 200;
        int width = 400;
        int left = f_96543_/2-width/2;
        int top = f_96544_/2-height/2;
        for(ButtonWidget bw: changelogComponents) {
            // Every plain-text widget except the "x" close label is passed to m_169411_, so the
            // old title and the entry labels go.
            if(bw instanceof ButtonPlainText b)
                if(!b.m_6035_().getString().equalsIgnoreCase("x"))
                    m_169411_(b);
            // Only images whose path contains "changelog" are dropped, which matches the entry
            // buttons (changelog_btn.png) and not black.png or popup_info.png.
            if(bw instanceof ButtonImage bi)
                if(bi.getResourceLocation().m_135815_().contains("changelog"))
                    m_169411_(bi);
        }
        MutableComponent title = new TextComponent(version)
                .m_130940_(ChatFormatting.BOLD);
        ButtonPlainText titleText = (ButtonPlainText) new ButtonPlainText(left + 5, top + 5 + 3, f_96547_.m_92852_(title), 10, title, btn -> {}, f_96547_).setActive(false);
        m_142416_(titleText);
        changelogComponents.add(titleText);
        int y = 15;
        // The text uses "/l/" as a line break; each line goes 11 below the previous one, starting
        // at top+20, so "a/l/b" gives lines at top+20 and top+31.
        for(String line: text.split("/l/")) {
            ButtonPlainText txt = (ButtonPlainText) new ButtonPlainText(left + 5, top + 5 + y, f_96547_.m_92895_(line), 10, new TextComponent(line), btn -> {}, f_96547_).setActive(false);
            m_142416_(txt);
            changelogComponents.add(txt);
            y += 11;
        }
    }
    /**
     * Opens the changelog: a dimmed full-screen image, a 400 by 200 panel centred on half of
     * f_96543_ and f_96544_, a title, a close "x", and one clickable row per WarfrontMod.changelog
     * entry.
     */
    void displayChangelog() {
        ButtonImage opacityBg = (ButtonImage) new ButtonImage(0, 0, f_96543_, f_96544_, 0, 0, 0, 0, new ResourceLocation("wf:textures/gui/misc/black.png"), f_96543_, f_96544_, btn -> {}).setActive(false);
        opacityBg.m_93650_(0.5f);
        m_142416_(opacityBg);
        changelogComponents.add(opacityBg);
        int height = 200;
        int width = 400;
        int left = f_96543_/2-width/2;
        int top = f_96544_/2-height/2;
        ButtonImage bg = (ButtonImage) new ButtonImage(left, top, width, height, 0, 0, 0, 0, new ResourceLocation("wf:textures/gui/title/popup_info.png"), width, height, btn -> {}).setActive(false);
        bg.m_93650_(0.7f);
        m_142416_(bg);
        changelogComponents.add(bg);
        MutableComponent title = new TextComponent("Changelog")
                .m_130940_(ChatFormatting.BOLD);
        ButtonPlainText titleText = (ButtonPlainText) new ButtonPlainText(left + 5, top + 5 + 3, f_96547_.m_92852_(title), 10, title, btn -> {}, f_96547_).setActive(false);
        m_142416_(titleText);
        changelogComponents.add(titleText);
        // Disables the screen beneath and saves each text button's getAlpha value before halving
        // it, the same steps popup performs.
        for(GuiEventListener comp: possiblyActiveComponents) {
            if(comp instanceof AbstractWidget aw) {
                aw.f_93623_ = false;
                if(aw instanceof ButtonPlainText b) {
                    b.setOriginalAlpha(b.getAlpha());
                    b.m_93650_(b.getAlpha()/2);
                }
            }
        }
        TextComponent closeText = new TextComponent("x");
        // The close button sits 13 px in from the panel's right edge and undoes the whole overlay:
        // it hands every tracked widget and itself to m_169411_, clears the flag, and restores
        // each saved value.
        ButtonPlainText close = new ButtonPlainText(left + width - 5 - 5 - 3, top + 5, f_96547_.m_92852_(closeText), 10, closeText, btn -> {
            for(ButtonWidget bw: changelogComponents)
                m_169411_(bw);
            m_169411_(btn);
            displayChangelog = false;
            for(GuiEventListener comp: possiblyActiveComponents) {
                if(comp instanceof AbstractWidget aw) {
                    aw.f_93623_ = true;
                    if(aw instanceof ButtonPlainText b)
                        b.m_93650_(b.getOriginalAlpha());
                }
            }
        }, f_96547_);
        m_142416_(close);
        changelogComponents.add(close);
        int y = 15;
        // Rows follow the map's iteration order, each 35 tall and 40 apart, from top+20; the third
        // entry's row starts at top+100.
        for(Map.Entry<String, String> entry: WarfrontMod.changelog.entrySet()) {
            int btnY = top + y + 5;
            int btnHeight = 35;
            int btnWidth = width - 10;
            // The texture is twice the row height, with 35 passed beside the 0s, so the image
            // holds two stacked 35-pixel states.
            ButtonImage entryButton = new ButtonImage(left + 5, btnY, btnWidth, btnHeight, 0, 0, btnHeight, 0, new ResourceLocation("wf:textures/gui/title/changelog_btn.png"), btnWidth, btnHeight * 2, btn -> {displayChangelog(entry.getKey(), entry.getValue());});
            entryButton.m_93650_(0.85f);
            changelogComponents.add(entryButton);
            m_142416_(entryButton);
            TextComponent txt = new TextComponent(entry.getKey());
            ButtonPlainText b = (ButtonPlainText) new ButtonPlainText(left + 5 + 5, btnY + 5, f_96547_.m_92852_(txt), 10, txt, btn -> {
                
            }, f_96547_).setActive(false);
            changelogComponents.add(b);
            m_142416_(b);
            y += 40;
        }
    }
    @Override
    protected void m_7856_() {
        // The splash is fetched only once and kept across rebuilds, so resizing does not pick a
        // new one.
        if (this.splash == null) {
            this.splash = this.f_96541_.m_91310_().m_118867_();
        }
        int copyrightWidth = this.f_96547_.m_92852_(COPYRIGHT_TEXT);
        int copyrightX = this.f_96543_ - copyrightWidth - 2;

        // 1000/f_96544_ is integer division, so the second term is 0 once f_96544_ exceeds 1000;
        // for f_96544_ of 480 the height is 44 + 15 = 59.
        int navbarHeight = (int) (f_96544_ * 0.09259259259259259) + (int) ((1000/f_96544_) * 7.9);
        int footerHeight = (int) (f_96544_ * 0.09259259259259259) + (int) ((1000/f_96544_) * 7.9);
        ButtonImage shadow = m_142416_(new ButtonImage(0, 0, f_96543_, f_96544_, 0, 0, 0, 0, new ResourceLocation("wf:textures/gui/title/cornershadow.png"), f_96543_, f_96544_, btn -> {}));
        shadow.setActive(false);
        ButtonImage corners = m_142416_(new ButtonImage(0, 0, f_96543_, navbarHeight, 0, 0, 0, 0, new ResourceLocation("wf:textures/gui/title/corners.png"), f_96543_, navbarHeight, btn -> {}));
        corners.setActive(false);

        ButtonImage footer = m_142416_(new ButtonImage(0, f_96544_ - footerHeight, f_96543_, footerHeight, 0, 0, 0, 0, new ResourceLocation("wf:textures/gui/title/footer.png"), f_96543_, footerHeight, btn -> {}));
        footer.setActive(false);

        ButtonImage settings = m_142416_(new ButtonImage(10, 10, 20, 20, 0, 0, 20, 0, new ResourceLocation("wf", "textures/gui/cog.png"), 20, 40, btn -> f_96541_.m_91152_(new OptionsScreen(this, f_96541_.f_91066_))));
        // Entries are read back by position below (get(8), get(9)), so the order of adds into
        // possiblyActiveComponents matters. It holds this run's widgets only.
        possiblyActiveComponents.clear();
        // The settings cog opens OptionsScreen with this screen as its parent.
        possiblyActiveComponents.add(settings);
        //Actual mod logo has texture of 240x99
        ButtonImage logo = m_142416_(new ButtonImage(f_96543_ / 2 - 120, -25, 240, 99, 0, 0, 0, 0, new ResourceLocation("wf", "textures/gui/title/logo.png"), 240, 99, btn -> {}));
        logo.setActive(false);

        ButtonImage discord = m_142416_(new ButtonImage(f_96543_ - 34 - 5, navbarHeight + 5, 32, 32, 0, 0, 32, 64, new ResourceLocation("wf", "textures/gui/title/discord.png"), 32, 96, btn -> {
            Util.m_137581_().m_137646_("https://invite.example/community");
        }));
        possiblyActiveComponents.add(discord);
        ButtonImage youtube = m_142416_(new ButtonImage(f_96543_ - 34 - 5, navbarHeight + 5 + 32, 32, 32, 0, 0, 32, 64, new ResourceLocation("wf", "textures/gui/title/youtube.png"), 32, 96, btn -> {
            Util.m_137581_().m_137646_("https://video.example/channel/community");
        }));
        possiblyActiveComponents.add(youtube);
        ButtonImage www = m_142416_(new ButtonImage(f_96543_ - 34 - 5, navbarHeight + 5 + 32 + 32, 32, 32, 0, 0, 32, 64, new ResourceLocation("wf", "textures/gui/title/www.png"), 32, 96, btn -> {
            popup("Coming soon!", "Our web is currently in development!/l/For more updates check our Discord /l/server!", "info", true);
        }));
        possiblyActiveComponents.add(www);

        // The four navbar labels sit 10 px above the navbar's bottom edge, each placed by its own
        // offset from half of f_96543_.
        possiblyActiveComponents.add(m_142416_(new ButtonPlainText(f_96543_/2-(f_96547_.m_92895_("SINGLEPLAYER")/2-7)*4, navbarHeight-10, f_96547_.m_92895_("SINGLEPLAYER"), 9, new TextComponent("SINGLEPLAYER"), button -> f_96541_.m_91152_(new SelectWorldScreen(this)), f_96547_)));
        possiblyActiveComponents.add(m_142416_(new ButtonPlainText(f_96543_/2-f_96547_.m_92895_("MULTIPLAYER")/2, navbarHeight-10, f_96547_.m_92895_("MULTIPLAYER"), 9, new TextComponent("MULTIPLAYER"), button -> f_96541_.m_91152_(new JoinMultiplayerScreen(this)), f_96547_)));
        possiblyActiveComponents.add(m_142416_(new ButtonPlainText(f_96543_/2-60+((f_96547_.m_92895_("CHANGELOG"))/2)*4, navbarHeight-10, f_96547_.m_92895_("CHANGELOG"), 9, new TextComponent("CHANGELOG"), button -> {
            displayChangelog = true;
            displayChangelog();
        }, f_96547_)));
        possiblyActiveComponents.add(m_142416_(new ButtonPlainText(f_96543_/2-2+((f_96547_.m_92895_("QUIT"))/2)*8, navbarHeight-10, f_96547_.m_92895_("QUIT"), 9, new TextComponent("QUIT"), button -> {
            f_96541_.m_91395_();
        }, f_96547_)));
        // This notice becomes index 8 of possiblyActiveComponents and is passed 0.5 to m_93650_
        // just below, matching how m_6305_ treats "Mojang AB" text.
        possiblyActiveComponents.add(m_142416_(new ButtonPlainText(f_96543_-f_96547_.m_92852_(NOT_ASSOCIATED_TEXT)-2, f_96544_-20, f_96547_.m_92852_(NOT_ASSOCIATED_TEXT), 10, NOT_ASSOCIATED_TEXT, button -> {}, f_96547_)));
        ((ButtonPlainText) possiblyActiveComponents.get(8)).m_93650_(0.5f);

        possiblyActiveComponents.add(m_142416_(new ButtonPlainText(copyrightX, f_96544_-10, copyrightWidth, 10, COPYRIGHT_TEXT, button -> {
            this.f_96541_.m_91152_(new WinScreen(false, Runnables.doNothing()));
        }, this.f_96547_)));

        ((ButtonPlainText) possiblyActiveComponents.get(9)).m_93650_(0.5f);

        MutableComponent statusText;
        {
            MutableComponent text = new TextComponent("Status: ");
            MutableComponent status = new TextComponent(Cloud.serverOnline ? "Online" : "Offline")
                    .m_130940_(Cloud.serverOnline ? ChatFormatting.GREEN : ChatFormatting.RED);
            statusText = text.m_7220_(status);
        }
        MutableComponent onlineText;
        {
            MutableComponent text = new TextComponent("Players online: ");
            MutableComponent status = new TextComponent(Cloud.playersOnline + "")
                    .m_130940_(ChatFormatting.YELLOW);
            onlineText = text.m_7220_(status);
        }
        // The x and y are doubled next to the 0.5 scale; with f_96543_ of 800 and a text width of
        // 100, x is (400 - 50) * 2 = 700.
        status = new ButtonPlainText((f_96543_ / 2 - f_96547_.m_92852_(statusText)/2)*2, (f_96544_-5-3)*2, f_96547_.m_92852_(statusText), 10, statusText, button -> {}, f_96547_).scale(0.5f, 0.5f, 0.5f);
        m_142416_(status).f_93623_ = false;
        online = new ButtonPlainText((f_96543_ / 2 - f_96547_.m_92852_(onlineText)/2)*2+15, (f_96544_-5-3)*2-10, f_96547_.m_92852_(onlineText), 10, onlineText, button -> {}, f_96547_).scale(0.5f, 0.5f, 0.5f);
        m_142416_(online).f_93623_ = false;

        // A one-slot array, so the click lambda can store and later cancel the last scheduled
        // reset.
        ScheduledFuture<?>[] countdown = new ScheduledFuture<?>[]{null};
        // The starting yTexStart selects the row: 0 when not banned and up to date, 145 when
        // banned, 116 when only out of date.
        final ButtonImage playButton = new ButtonImage(f_96543_-100-30, f_96544_-59, 100, 29, 0
                , !Cloud.isBanned && Cloud.isUpToDate ? 0 : (Cloud.isBanned ? 145 : 116)
                , 29, 29+29
                , new ResourceLocation("wf", "textures/gui/title/buttons.png"), 100, 174, btn -> {
            ButtonImage img = (ButtonImage) btn;
            // Each click steps 58 down the texture and wraps: from 0 a click gives 58, and from 58
            // it gives 116, which is 87 or more and so resets to 0.
            img.yTexStart += 58;
            if (img.yTexStart >= 87) img.yTexStart = 0;

            // A pressed state snaps back on its own after 500 to 599 ms. Each press starts a new
            // single-thread scheduler, whose thread ends once its reset has run.
            if (img.yTexStart >= 1) {
                ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
                countdown[0] = scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        if (img.yTexStart >= 1) {
                            img.yTexStart = 0;
                        }
                    }
                }, 500 + new Random().nextInt(100), TimeUnit.MILLISECONDS);
                scheduler.shutdown();
            }

            // Returning to 0 cancels a reset that is still pending from an earlier press.
            if (img.yTexStart == 0 && countdown[0] != null) countdown[0].cancel(true);
        });
        // A banned player or an outdated build gets a disabled play button, matching the row
        // picked for it above.
        if (!Cloud.isUpToDate || Cloud.isBanned) playButton.setActive(false);
        possiblyActiveComponents.add(m_142416_(playButton));

        // Any failure while building the skin image ends up here, and an error popup is shown
        // instead, unless a popup is already open (it is rebuilt below).
        Popup open = popup;
        try {
            // The skin panel scales with the screen; for f_96544_ of 500 the height is 300 and top
            // is 500 - 300 / 1.5 = 300.
            int width = (int) (f_96543_ * 0.20833333333333334);
            int height = (int) (f_96544_ * 0.6);
            int left = (int) (f_96543_ * 0.026041666666666668);
            int top = (int) (f_96544_ - height / 1.5);
            // The image comes from the wf.skin.url system property (or its default) with the
            // m_91094_().m_92545_() value appended.
            profile = m_142416_(new ButtonImage(left, top, width, height, 0, 0, 0, 0, Utils.makeImage(System.getProperty("wf.skin.url", "https://visage.surgeplay.com/full/512/") + Minecraft.m_91087_().m_91094_().m_92545_()), width, height, btn -> {}));
            profile.setActive(true);
        } catch (Throwable t) {
            WarfrontMod.LOGGER.error("Error why trying to load skin!", t);
            if (open == null) popup("Loading skin error", "An error has occurred while trying to /l/load your skin!", "error", false);
        }
        // This reopens the changelog overlay if it was open when this method ran again, over the
        // widgets just made, which it disables.
        if (displayChangelog) displayChangelog();
        // The old popup is rebuilt from its stored title, message and type, without the sound this
        // time.
        if (open != null) popup(open.title, open.message, open.type, false);
        // The notified flags live on Cloud, so the ban and update popups appear only once, however
        // often the screen is rebuilt.
        if (Cloud.isBanned && !Cloud.notifiedOfBan) {
            popup("You're banned!", "We're sorry to inform you about this, /l/but your account has been banned/l/from accessing the Warfront SMP!/l//l/Reason: " + Cloud.banReason, "ban", true);
            Cloud.notifiedOfBan = true;
        }
        if (!Cloud.isUpToDate && !Cloud.notifiedOfUpdate) {
            popup("New version!", "Please update the mod!/l/You're currently playing on 1.1.2 but/l/the current version is " + Utils.Data.get().getVersion(), "update", true);
            Cloud.notifiedOfUpdate = true;
        }
    }

    /**
     * The popup open now, or null; the DISMISS button clears it and m_7856_ reopens it after a
     * rebuild.
     */
    Popup popup = null;
    /**
     * m_6305_ passes 0.5 to m_93650_ for every text button outside this list while a popup is
     * open.
     */
    List<ButtonPlainText> popupComponents = new ArrayList<>();

    /**
     * Lays a dimmed backdrop and a 200 by 100 panel centred on the screen; the panel texture is
     * named popup_<type>.png, so type must match an existing image.
     */
    public Popup popup(String title, String message, String type, boolean playNotifSound) {
        ButtonImage opacityBg = (ButtonImage) new ButtonImage(0, 0, f_96543_, f_96544_, 0, 0, 0, 0, new ResourceLocation("wf:textures/gui/misc/black.png"), f_96543_, f_96544_, btn -> {}).setActive(false);
        opacityBg.m_93650_(0.5f);
        m_142416_(opacityBg);

        // The pitch is 1.0 plus Utils.rand(-8,8) divided by 100, so a result of 5 plays at 1.05.
        if (playNotifSound) Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundRegistry.UI_NOTIFICATION.get(), 1.0f + Utils.rand(-8,8)/100f));
        TextComponent txt = new TextComponent("DISMISS");
        MutableComponent boldTitle = new TextComponent(title).m_130940_(ChatFormatting.BOLD);
        int height = 100;
        int width = 200;
        int left = f_96543_/2-width/2;
        int top = f_96544_/2-height/2;
        ButtonImage bg = (ButtonImage) new ButtonImage(left, top, width, height, 0, 0, 0, 0, new ResourceLocation("wf:textures/gui/title/popup_" + type + ".png"), width, height, btn -> {}).setActive(false);
        bg.m_93650_(0.7f);
        // Popups stack over whatever is open; each call saves the current getAlpha value again
        // before halving it.
        for(GuiEventListener comp: possiblyActiveComponents) {
            if(comp instanceof AbstractWidget aw) {
                aw.f_93623_ = false;
                if(aw instanceof ButtonPlainText b) {
                    b.setOriginalAlpha(b.getAlpha());
                    b.m_93650_(b.getAlpha()/2);
                }
            }
        }
        ButtonPlainText titleText = new ButtonPlainText(left + 5, top + 5, f_96547_.m_92852_(boldTitle), 16, boldTitle, button -> {}, f_96547_);
        popupComponents.add(titleText);

        int addY = 0;

        List<ButtonPlainText> list = new ArrayList<>();
        String[] texts = message.split("/l/");
        for (String text : texts) {
            ButtonPlainText lineText = new ButtonPlainText(left + 5, top + 5 + 16 + addY, f_96547_.m_92895_(text), 10, new TextComponent(text), button -> {}, f_96547_);
            lineText.f_93623_ = false;
            m_142416_(lineText);
            addY += 12;
            list.add(lineText);
        }
        popupComponents.addAll(list);

        titleText.f_93623_ = false;
        // DISMISS sits in the bottom-right corner and hands every popup widget to m_169411_,
        // resets popupComponents and popup, then restores the disabled widgets.
        ButtonPlainText btn = new ButtonPlainText(left + width - 5 - f_96547_.m_92852_(txt), top + height - 10 - 3, f_96547_.m_92852_(txt), 10, txt, button -> {
            m_169411_(bg);
            m_169411_(button);
            for(ButtonPlainText ptb: list)
                m_169411_(ptb);
            // A fresh list replaces the old one, so m_6305_ stops treating the dismissed popup's
            // text as exempt.
            popupComponents = new ArrayList<>();
            m_169411_(titleText);
            m_169411_(opacityBg);
            this.popup = null;
            for(GuiEventListener comp: possiblyActiveComponents) {
                if(comp instanceof AbstractWidget aw) {
                    aw.f_93623_ = true;
                    if(aw instanceof ButtonPlainText b)
                        b.m_93650_(b.getOriginalAlpha());
                }
            }
        }, f_96547_);
        popupComponents.add(btn);
        btn.m_93650_(0.8f);
        m_142416_(titleText);
        m_142416_(bg);
        m_142416_(btn);

        // The title, message and type are kept so m_7856_ can rebuild this popup after a rebuild.
        Popup popup = new Popup(bg, btn, title, message, type);
        this.popup = popup;
        return popup;
    }
    /**
     * Rebuilds the status and player-count texts from Cloud's current values, as m_7856_ does, and
     * passes them to the existing footer widgets.
     */
    public void updateStats() {
        MutableComponent statusText;
        {
            MutableComponent text = new TextComponent("Status: ");
            MutableComponent status = new TextComponent(Cloud.serverOnline ? "Online" : "Offline")
                    .m_130940_(Cloud.serverOnline ? ChatFormatting.GREEN : ChatFormatting.RED);
            statusText = text.m_7220_(status);
        }
        MutableComponent onlineText;
        {
            MutableComponent text = new TextComponent("Players online: ");
            MutableComponent status = new TextComponent(Cloud.playersOnline + "")
                    .m_130940_(ChatFormatting.YELLOW);
            onlineText = text.m_7220_(status);
        }
        if (status != null) status.m_93666_(statusText);
        if (online != null) online.m_93666_(onlineText);
    }

    /**
     * Holds what the screen needs to rebuild a popup or to take its panel and button down.
     */
    class Popup {
        ButtonImage bg;
        ButtonPlainText btn;
        String title;
        String message;
        String type;

        Popup(ButtonImage bg, ButtonPlainText btn, String title, String message, String type) {
            this.bg = bg;
            this.btn = btn;
            this.title = title;
            this.message = message;
            this.type = type;
        }

        /**
         * Hands only the panel and button to m_169411_; the backdrop and text lines are untouched
         * here.
         */
        public void dismiss() {
            m_169411_(bg);
            m_169411_(btn);
        }
    }
    @Override
    public void m_6305_(PoseStack pMatrixStack, int pMouseX, int pMouseY, float pPartialTick) {
        // The first frame starts the fade clock, so the fade starts when the screen is first
        // drawn, not when it is built.
        if (this.fadeInStart == 0L && this.fading) {
            this.fadeInStart = Util.m_137550_();
        }


        // The elapsed time divided by 1000; for the first second it rises from 0 to 1 and drives
        // the panorama and overlay fade.
        float time = this.fading ? (Util.m_137550_() - this.fadeInStart) / 1000.0F : 1.0F;
        this.panorama.m_110003_(pPartialTick, Mth.m_14036_(time, 0.0F, 1.0F));
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, PANORAMA_OVERLAY);
        RenderSystem.m_69478_();
        RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        float alpha = this.fading ? (float) Mth.m_14167_(Mth.m_14036_(time, 0.0F, 1.0F)) : 1.0F;


        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, alpha);
        m_93160_(pMatrixStack, 0, 0, this.f_96543_, this.f_96544_, 0.0F, 0.0F, 16, 128, 16, 128);
        // Widgets fade in a second later than the background: at a time of 1.5, scale is 0.5.
        float scale = this.fading ? Mth.m_14036_(time - 1.0F, 0.0F, 1.0F) : 1.0F;
        int alphaInt = Mth.m_14167_(scale * 255.0F) << 24;


        // The mask keeps bits 26 to 31, so the test passes only once the m_14167_ result is 4 or
        // more; until then no widget is updated and super's render is skipped.
        if ((alphaInt & -67108864) != 0) {
            for(GuiEventListener listener : this.m_6702_()) {
                if (listener instanceof AbstractWidget widget) {
                    // Text containing "Mojang AB" gets half the fade value.
                    float divide = widget.m_6035_().getString().contains("Mojang AB") ? 2.0F : 1.0F;
                    widget.m_93650_(scale / divide);
                    if (widget instanceof ButtonImage img) {
                        // Backdrops and popup panels, matched by "popup" or "black" in the path,
                        // are always passed a fixed 0.6.
                        if ((img.getResourceLocation().m_135815_().contains("popup")) || img.getResourceLocation().m_135815_().contains("black")) widget.m_93650_(0.6f);
                    }
                    if (widget instanceof ButtonPlainText btn) {
                        // While a popup is open, text outside it is held at 0.5 so only the
                        // popup's own text reaches the full fade value.
                        if ((popup != null) && !(popupComponents.contains(btn))) btn.m_93650_(0.5f);
                        else btn.m_93650_(scale / divide);
                    }
                }
            }

            // A Throwable thrown while drawing the widgets is printed and swallowed, so a failure
            // in one frame does not escape this method.
            try {
                super.m_6305_(pMatrixStack, pMouseX, pMouseY, pPartialTick);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
