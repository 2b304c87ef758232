// Stand-in for Minecraft 1.18.2 (host): a screen showing a container window.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    protected final Component f_169604_;
    protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        // The inventory argument is ignored; Minecraft labels the player inventory with the
        // inventory's display name.
        this.f_169604_ = new TextComponent("Inventory");
    }

    public T m_6262_() { return f_97732_; }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(PoseStack ps, float partialTick, int mouseX, int mouseY);

    /**
     * Draws only the title, not Minecraft's player inventory label.
     */
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) { f_96547_.m_92889_(ps, f_96539_, 8, 6, 4210752); }

    @Override
    public void m_6305_(PoseStack ps, int mouseX, int mouseY, float partialTick) {
        m_7286_(ps, partialTick, mouseX, mouseY);
        super.m_6305_(ps, mouseX, mouseY, partialTick);
        m_7027_(ps, mouseX, mouseY);
    }

    protected void m_7025_(PoseStack ps, int mouseX, int mouseY) {}

    protected void m_181908_() {}

    @Override public final void m_96624_() { m_181908_(); }

    @Override
    public void m_7379_() {
        f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }

    @Override public boolean m_7043_() { return false; }
}
