// Stand-in for Minecraft 1.18.2 (host): a widget with position, size, message, alpha and the
// active and visible flags; a left click inside an active, visible widget is its click.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public abstract class AbstractWidget extends GuiComponent implements Widget, GuiEventListener, NarratableEntry {
    public int f_93618_, f_93619_, f_93620_, f_93621_;
    protected boolean f_93622_;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    protected float f_93625_ = 1.0F;
    private Component message;
    private boolean focused;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    public Component m_6035_() { return message; }

    public void m_93666_(Component message) { this.message = message; }

    public void m_93650_(float alpha) { f_93625_ = alpha; }

    public void m_93674_(int width) { f_93618_ = width; }

    @Override
    public void m_6305_(PoseStack ps, int mouseX, int mouseY, float partialTick) {
        if (!f_93624_) return;
        f_93622_ = mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
        m_6303_(ps, mouseX, mouseY, partialTick);
    }

    /**
     * Draws only the message, left-aligned at the widget's corner; Minecraft's widget draws its
     * button texture and centres the message.
     */
    public void m_6303_(PoseStack ps, int mouseX, int mouseY, float partialTick) {
        Minecraft.m_91087_().f_91062_.m_92889_(ps, message, f_93620_, f_93621_, 0xFFFFFF);
        if (f_93622_) m_7428_(ps, mouseX, mouseY);
    }

    public void m_7428_(PoseStack ps, int mouseX, int mouseY) {}

    public boolean m_198029_() { return f_93622_ || focused; }

    public void m_5716_(double mouseX, double mouseY) {}

    protected boolean m_93680_(double mouseX, double mouseY) {
        return f_93623_ && f_93624_ && mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button != 0 || !m_93680_(mouseX, mouseY)) return false;
        m_7435_(Minecraft.m_91087_().m_91106_());
        m_5716_(mouseX, mouseY);
        return true;
    }

    @Override public boolean m_5953_(double mouseX, double mouseY) { return m_93680_(mouseX, mouseY); }

    @Override
    public boolean m_5755_(boolean forward) {
        focused = f_93623_ && f_93624_ && !focused;
        return focused;
    }

    public void m_7435_(SoundManager sounds) { sounds.m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F)); }
}
