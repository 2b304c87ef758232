package net.dorterix.mods.warfront.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.dorterix.mods.warfront.Utils;
import net.dorterix.mods.warfront.client.gui.menu.PressMenu;

/**
 * Draws the press's burn flame, press progress and PSI gauge from the tile data.
 */
public class PressScreen extends AbstractContainerScreen<PressMenu> {
    private final static HashMap<String, Object> guistate = PressMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;

    public PressScreen(PressMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    private static final ResourceLocation texture = new ResourceLocation("wf:textures/gui/gui_press.png");

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        int capacity = this.f_97732_.getBlock().getTileData().m_128451_("BurnPhase");
        int maxCapacity = 60;
        int k, j, o;

        bindTexture();



        // BurnPhase is capped at 60 before mapping. The mapped 0..14 minus 1 gives k from -1 to
        // 13, so the height k+1 is 0..14 px, the bottom rows of the 14-row flame. A mapped 7
        // gives k=6: 7 rows from v=7, top at y offset 42.
        k = (int) Utils.mapNumber(capacity<=maxCapacity?capacity:maxCapacity, 0, maxCapacity, 0, 14)-1;
        m_93228_(ms,this.f_97735_+28,this.f_97736_+37+12-1-k,176,13-k,14,k+1);

        int maxPress = 60;
        int press = this.f_97732_.getBlock().getTileData().m_128451_("PressTime");
        // The negate then *= -1 cancel out, so o ends up as the mapped press minus 1. A mapped 10
        // gives o=9: height 9 from v=10 at y offset 45.
        o = 0 - (int) Utils.mapNumber(press, 0, maxPress, 0, 18);
        o *= -1;
        o-=1;
        m_93228_(ms,this.f_97735_+79,this.f_97736_+36+o,194,o+1,18,o);


        int psi = this.f_97732_.getBlock().getTileData().m_128451_("PSI");
        int maxPsi = 6000;

        // pick the gauge frame (18px each) for the current pressure
        j = ((int)(psi/461.5384615384615)-1)*18;
        // Low pressure (psi below 923) floors at the first frame.
        if(j<=0) j = 0;
        // Above maxPsi, and after clamping, j is at most 18*12 = 216, the last of the 13 frames.
        if(psi>maxPsi) j = 18*12;
        if(j>18*12) j = 18*12;

        m_93228_(ms,this.f_97735_+25,this.f_97736_+16,176,14+j,18,18);
        // Debug values drawn at fixed 0,0, outside the panel offset.
        this.f_96547_.m_92883_(ms, "burnPhase: "+capacity+" k: "+k+" press: "+press+" o: "+o+" psi: "+psi+" j: "+j, 0,0,16777215);

        this.f_96547_.m_92889_(ms, this.f_96539_, (float)(this.f_97735_+8), (float)(this.f_97736_+5), 4210752);
        this.f_96547_.m_92889_(ms, this.f_169604_, (float)(this.f_97735_+8), (float)(this.f_97736_+75-2), 4210752);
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
    protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
        bindTexture();
        m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        RenderSystem.m_157456_(0, texture);
        m_93133_(ms, this.f_97735_, this.f_97736_+0, 0, 0, 175, 256, 256, 256);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // 256 is GLFW's escape key. Returning true stops super from also handling it.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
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
