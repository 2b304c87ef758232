/*
 * Registers the mod's sound events under the "wf" namespace through one Forge DeferredRegister,
 * and exposes each as a static RegistryObject for other code to play. Each field calls register
 * with a dotted key, which queues a supplier that builds the SoundEvent. Forge runs the supplier
 * only when it fires the sound-event registry event for REGISTRY, so calling get() on any of these
 * fields before that fails. Each key is also the sound id that Minecraft looks up in the mod's
 * sounds.json, so the two must match exactly.
 */
package net.dorterix.mods.warfront.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistry {

    /**
     * Every entry below is added to this register, so it must be created before the static fields
     * that call register, which is guaranteed by its position above them.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "wf");

    /**
     * Engine loops come in pairs: a plain key and an "inside" key for the same RPM, so callers can
     * pick between an exterior and an interior variant.
     */
    public static final RegistryObject<SoundEvent> SPITFIRE_ENGINE_LOOP_2300RPM = register("vehicle.spitfire.engine.2300rpm", 0);
    public static final RegistryObject<SoundEvent> SPITFIRE_ENGINE_LOOP_2300RPM_INSIDE = register("vehicle.spitfire.engine.inside.2300rpm", 0);

    public static final RegistryObject<SoundEvent> STUKA_ENGINE_LOOP_2300RPM = register("vehicle.stuka.engine.2300rpm", 2);
    public static final RegistryObject<SoundEvent> STUKA_ENGINE_LOOP_2300RPM_INSIDE = register("vehicle.stuka.engine.inside.2300rpm", 2);
    /**
     * The Stuka keys step down through 2300, 1800, 1500, 1200 and 800 RPM. Each step has its own
     * outside and inside loop, so a caller choosing by engine speed has five bands to map onto.
     */
    public static final RegistryObject<SoundEvent> STUKA_ENGINE_LOOP_1800RPM = register("vehicle.stuka.engine.1800rpm", 2);
    public static final RegistryObject<SoundEvent> STUKA_ENGINE_LOOP_1800RPM_INSIDE = register("vehicle.stuka.engine.inside.1800rpm", 2);
    public static final RegistryObject<SoundEvent> STUKA_ENGINE_LOOP_1500RPM = register("vehicle.stuka.engine.1500rpm", 2);
    public static final RegistryObject<SoundEvent> STUKA_ENGINE_LOOP_1500RPM_INSIDE = register("vehicle.stuka.engine.inside.1500rpm", 2);
    public static final RegistryObject<SoundEvent> STUKA_ENGINE_LOOP_1200RPM = register("vehicle.stuka.engine.1200rpm", 2);
    public static final RegistryObject<SoundEvent> STUKA_ENGINE_LOOP_1200RPM_INSIDE = register("vehicle.stuka.engine.inside.1200rpm", 2);
    public static final RegistryObject<SoundEvent> STUKA_ENGINE_LOOP_800RPM = register("vehicle.stuka.engine.800rpm", 2);
    public static final RegistryObject<SoundEvent> STUKA_ENGINE_LOOP_800RPM_INSIDE = register("vehicle.stuka.engine.inside.800rpm", 2);
    public static final RegistryObject<SoundEvent> STUKA_SIREN_LOOP = register("vehicle.stuka.siren.loop", 1);

    /**
     * Falling-projectile sounds are filed under "entity." keys, unlike the "vehicle." loops above.
     */
    public static final RegistryObject<SoundEvent> BOMB_WHISTLE = register("entity.bomb.whistle", 1);
    public static final RegistryObject<SoundEvent> SHELL_FALL = register("entity.shell.fall", 1);

    /**
     * Music tracks share the "songs." prefix, so each key is "wf:songs.<track>".
     */
    public static final RegistryObject<SoundEvent> SONG_USSR = register("songs.ussr.vintage", 1);
    public static final RegistryObject<SoundEvent> SONG_ERIKA = register("songs.erika.vintage", 1);
    public static final RegistryObject<SoundEvent> SONG_KELLYS_HEROES = register("songs.kellys_heroes", 1);
    public static final RegistryObject<SoundEvent> SONG_RED_ALERT = register("songs.red_alert_soviet_march", 1);

    public static final RegistryObject<SoundEvent> UI_BUTTON_CLICK = register("ui.button.click", 1);

    public static final RegistryObject<SoundEvent> UI_ERROR = register("ui.error", 1);
    public static final RegistryObject<SoundEvent> UI_SUCCESS = register("ui.success", 1);
    public static final RegistryObject<SoundEvent> UI_NOTIFICATION = register("ui.notification", 1);
    public static final RegistryObject<SoundEvent> UI_BUTTON_HOVER = register("ui.button.hover", 1);

    public static final RegistryObject<SoundEvent> ENTITY_PLAYER_VOMIT = register("entity.player.vomit", 1);

    public static final RegistryObject<SoundEvent> ITEM_STIMPAK_USE = register("item.tools.stimpak.use", 1);

    public static final RegistryObject<SoundEvent> BLOCK_PRESS_OPERATE = register("block.press.operate", 1);


    /**
     * The name becomes both the registry key and the ResourceLocation path. For example,
     * "ui.error" yields "wf:ui.error". Registering the same name twice in one DeferredRegister is
     * rejected by Forge.
     */
    public static RegistryObject<SoundEvent> register(String name, int id) {
        return REGISTRY.register(name, () -> new SoundEvent(new ResourceLocation("wf", name)));
    }


}
