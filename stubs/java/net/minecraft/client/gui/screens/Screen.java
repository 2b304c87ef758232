// Stand-in for Minecraft 1.18.2 (host): a screen: its widgets (children and renderables), size and
// font; a click goes to the first child that takes it.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent implements Widget, GuiEventListener {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    public final List<Widget> f_169369_ = new CopyOnWriteArrayList<>();
    private final List<GuiEventListener> children = new CopyOnWriteArrayList<>();
    /** Tooltips drawn, most recent last. */
    public final List<String> tooltips = new CopyOnWriteArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {}

    public List<? extends GuiEventListener> m_6702_() { return children; }

    protected <T extends GuiEventListener & Widget & NarratableEntry> T m_142416_(T widget) {
        f_169369_.add(widget);
        children.add(widget);
        return widget;
    }

    protected void m_169411_(GuiEventListener listener) {
        if (listener instanceof Widget w) f_169369_.remove(w);
        children.remove(listener);
    }

    protected void m_169413_() {
        f_169369_.clear();
        children.clear();
    }

    @Override
    public void m_6305_(PoseStack ps, int mouseX, int mouseY, float partialTick) {
        for (Widget w : f_169369_) w.m_6305_(ps, mouseX, mouseY, partialTick);
    }

    public void m_7333_(PoseStack ps) {}

    /**
     * Only records the tooltip's text; Minecraft draws it as a box at the mouse.
     */
    public void m_96602_(PoseStack ps, Component text, int mouseX, int mouseY) { tooltips.add(text.getString()); }

    public void m_96624_() {}

    public boolean m_7043_() { return true; }

    public boolean m_6913_() { return true; }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : children) if (child.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Only Escape is handled; Minecraft's screen also moves focus with Tab and passes other
        // keys to the focused widget.
        if (key == 256 && m_6913_()) {
            m_7379_();
            return true;
        }
        return false;
    }

    public void m_7379_() { f_96541_.m_91152_(null); }

    public void m_7861_() {}
}
