// Stand-in for Minecraft 1.18.2 (host): a creative inventory tab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public abstract class CreativeModeTab {
    public static final List<CreativeModeTab> TABS = new ArrayList<>();
    private final String label;

    public CreativeModeTab(int id, String label) {
        this.label = label;
        TABS.add(this);
    }

    /** The next free tab index. */
    public static synchronized int getGroupCountSafe() { return TABS.size(); }

    public String getRecipeFolderName() { return label; }

    public abstract ItemStack m_6976_();
}
