package net.dorterix.mods.warfront.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;


import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.dorterix.mods.warfront.Utils;
import net.dorterix.mods.warfront.client.gui.menu.PressMenu;

import org.lwjgl.glfw.GLFW;

/**
 * Draws the press's burn flame, press progress and PSI gauge from the tile data.
 */
public class PressScreen extends AbstractContainerScreen<PressMenu> {
    public PressScreen(PressMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    private static final ResourceLocation texture = new ResourceLocation("wf:textures/gui/gui_press.png");

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        int burnPhase = this.f_97732_.getBlock().getTileData().m_128451_("BurnPhase");
        int maxBurnPhase = 60;
        int flame, gauge, progress;

        bindTexture();



        // BurnPhase is capped at 60 before mapping. The mapped 0..14 minus 1 gives flame from -1 to
        // 13, so the height flame+1 is 0..14 px, the bottom rows of the 14-row flame. A mapped 7
        // gives flame=6: 7 rows from v=7, top at y offset 42.
        flame = (int) Utils.mapNumber(burnPhase<=maxBurnPhase?burnPhase:maxBurnPhase, 0, maxBurnPhase, 0, 14)-1;
        m_93228_(ms,this.f_97735_+28,this.f_97736_+37+12-1-flame,176,13-flame,14,flame+1);

        int maxPress = 60;
        int press = this.f_97732_.getBlock().getTileData().m_128451_("PressTime");
        // progress is the mapped press minus 1. A mapped 10 gives progress=9: height 9 from v=10 at
        // y offset 45.
        progress = (int) Utils.mapNumber(press, 0, maxPress, 0, 18) - 1;
        m_93228_(ms,this.f_97735_+79,this.f_97736_+36+progress,194,progress+1,18,progress);


        int psi = this.f_97732_.getBlock().getTileData().m_128451_("PSI");
        int maxPsi = 6000;

        // pick the gauge frame (18px each) for the current pressure
        gauge = ((int)(psi/461.5384615384615)-1)*18;
        // Low pressure (psi below 923) floors at the first frame.
        if(gauge<=0) gauge = 0;
        // Above maxPsi, and after clamping, gauge is at most 18*12 = 216, the last of the 13 frames.
        if(psi>maxPsi) gauge = 18*12;
        if(gauge>18*12) gauge = 18*12;

        m_93228_(ms,this.f_97735_+25,this.f_97736_+16,176,14+gauge,18,18);
        // Debug values drawn at fixed 0,0, outside the panel offset.
        this.f_96547_.m_92883_(ms, "burnPhase: "+burnPhase+" k: "+flame+" press: "+press+" o: "+progress+" psi: "+psi+" j: "+gauge, 0,0,16777215);

        this.f_96547_.m_92889_(ms, this.f_96539_, this.f_97735_+8, this.f_97736_+5, 4210752);
        this.f_96547_.m_92889_(ms, this.f_169604_, this.f_97735_+8, this.f_97736_+75-2, 4210752);
        m_7025_(ms, mouseX, mouseY);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
    }

    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {}

    public void bindTexture(){
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0,texture);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        bindTexture();
        m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        RenderSystem.m_157456_(0, texture);
        m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, 175, 256, 256, 256);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Returning true stops super from also handling the escape key.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // Undoes the m_90926_(true) from m_7856_. The two calls must stay paired.
        Minecraft.m_91087_().f_91068_.m_90926_(false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        this.f_96541_.f_91068_.m_90926_(true);
    }
}
