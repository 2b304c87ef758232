/*
 * Draws the launch pad's container screen with a capacity bar read from its block entity's tile
 * data. The constructor takes the world and coordinates from LaunchPadGUIMenu and looks up the
 * block entity there. m_7286_ paints the background, then m_6305_ adds the bar, a debug line and
 * the labels on top. m_7856_ sets a keyboard-handler flag to true and m_7379_ sets it back to
 * false, so the two calls are paired over the screen's life.
 */
package net.dorterix.mods.warfront.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;


import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;
import net.dorterix.mods.warfront.Utils;
import net.dorterix.mods.warfront.block.entity.LaunchPadBlockEntity;
import net.dorterix.mods.warfront.client.gui.menu.LaunchPadGUIMenu;

import org.lwjgl.glfw.GLFW;

public class LaunchPadGUIScreen extends AbstractContainerScreen<LaunchPadGUIMenu> {
    private final Level world;
    private final int x, y, z;

    public LaunchPadGUIScreen(LaunchPadGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.f_97726_ = 175;
        this.f_97727_ = 165;

        // The cast needs the block entity at these coordinates to be a LaunchPadBlockEntity or
        // null; any other type throws ClassCastException here.
        block = (LaunchPadBlockEntity) world.m_7702_(new BlockPos(x,y,z));
    }

    private static final ResourceLocation texture = new ResourceLocation("wf:textures/gui/gui_launch_pad.png");
    LaunchPadBlockEntity block;
    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        // Both values come from the menu's block field, not from this screen's own block field.
        double capacity = this.m_6262_().block.getTileData().m_128451_("capacity");
        double maxCapacity = this.m_6262_().block.getTileData().m_128451_("maxCapacity");

        // Debug text drawn at 0, 10 in absolute screen coordinates, not relative to the panel.
        this.f_96547_.m_92750_(ms, "cap: "+capacity+"  maxCap: "+maxCapacity, 0,10,16777215);

        bindTexture();

        // The bar is a 16 px strip sampled from u 8, v 166 and drawn at left+7, top+53; its width
        // comes from Utils.mapNumber mapping capacity over 0..maxCapacity onto 0..167.
        m_93228_(ms,this.f_97735_+8-1,this.f_97736_+68-16+1,8,166,(int)Utils.mapNumber(capacity,0,maxCapacity,0,167),16);
        this.f_96547_.m_92889_(ms, this.f_96539_, this.f_97735_+20, this.f_97736_+5, 4210752);
        this.f_96547_.m_92889_(ms, this.f_169604_, this.f_97735_+8, this.f_97736_+75-2, 4210752);
        m_7025_(ms, mouseX, mouseY);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
    }

    /**
     * Left empty; m_6305_ draws the title and f_169604_ itself at panel-relative offsets.
     */
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {}

    public void bindTexture(){
        // Resets the shader color to opaque white before binding texture to slot 0, so the
        // following blits draw the image untinted.
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0,texture);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        bindTexture();
        m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        // The second blit draws a 256 by 165 region one pixel left of the first, over the 175 by
        // 165 one.
        m_93133_(ms, this.f_97735_-1, this.f_97736_, 0, 0, 256, 165, 256, 256);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Returning true keeps super from handling the escape key again.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // Sets back to false the flag that m_7856_ set to true.
        Minecraft.m_91087_().f_91068_.m_90926_(false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        this.f_96541_.f_91068_.m_90926_(true);
    }
}
