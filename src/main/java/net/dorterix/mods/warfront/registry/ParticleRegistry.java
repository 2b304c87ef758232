/*
 * Registers seven simple particle types under the "wf" namespace. Each carries no parameters
 * beyond its type, so spawning one needs only the registered type object.
 */
package net.dorterix.mods.warfront.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ParticleRegistry
{
	/**
	 * Registering here only creates each id, such as wf:smoke for SMOKE_PARTICLE. Drawing a
	 * particle on the client also needs a particle provider and a particle description keyed by
	 * the same name.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "wf");

	/**
	 * All seven pass true to the SimpleParticleType constructor, so they share the same setting
	 * for that flag.
	 */
	public static final RegistryObject<SimpleParticleType> SMOKE_PARTICLE = REGISTRY.register("smoke", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> DUST_PARTICLE = REGISTRY.register("dust", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MUZZLE_FLASH_PARTICLE = REGISTRY.register("muzzle_flash", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SMOKE_PUFF_PARTICLE = REGISTRY.register("smoke_puff", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BULLET_SMOKE_PARTICLE = REGISTRY.register("bullet_smoke", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ROCKET_TRAIL_PARTICLE = REGISTRY.register("rocket_trail", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SPARKLE_PARTICLE = REGISTRY.register("sparkle", () -> new SimpleParticleType(true));
}
