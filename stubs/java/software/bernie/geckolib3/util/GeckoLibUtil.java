// Stand-in for GeckoLib 3 (not on Maven Central).
package software.bernie.geckolib3.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeckoLibUtil {
    private static int nextId = 1;

    public static AnimationController<?> getControllerForID(AnimationFactory f, int id, String controllerName) {
        return f.getOrCreateAnimationData(id).getAnimationControllers().get(controllerName);
    }

    public static synchronized int getIDFromStack(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_("GeckoLibID")) tag.m_128405_("GeckoLibID", nextId++);
        return tag.m_128451_("GeckoLibID");
    }
}
