// Stand-in for Minecraft 1.18.2 (host): the effects this mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Name only; Minecraft's effects also have category, colour and modifiers.
     */
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    public static final MobEffect f_19599_ = new MobEffect("mining_fatigue");
    public static final MobEffect f_19604_ = new MobEffect("nausea");
    public static final MobEffect f_19610_ = new MobEffect("blindness");
    public static final MobEffect f_19612_ = new MobEffect("hunger");
    public static final MobEffect f_19613_ = new MobEffect("weakness");
    public static final MobEffect f_19615_ = new MobEffect("wither");
}
