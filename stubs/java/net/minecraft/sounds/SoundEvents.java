// Stand-in for Minecraft 1.18.2 (host): vanilla sounds this mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12018_ = new SoundEvent(new ResourceLocation("block.anvil.break"));
    public static final SoundEvent f_12490_ = new SoundEvent(new ResourceLocation("ui.button.click"));
}
