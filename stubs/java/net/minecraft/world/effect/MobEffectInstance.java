// Stand-in for Minecraft 1.18.2 (host): an effect given to an entity.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
    }

    public MobEffect m_19544_() { return effect; }
}
