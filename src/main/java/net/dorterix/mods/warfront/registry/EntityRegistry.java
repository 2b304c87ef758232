/*
 * Registers the test tank entity type as wf:test_tank and supplies its attribute set when Forge
 * asks for entity attributes. The attribute handler calls TEST_TANK.get(), so it works only after
 * the type is registered.
 */
package net.dorterix.mods.warfront.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dorterix.mods.warfront.entity.vehicle.TestTank;

public class EntityRegistry
{
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, "wf");
	
	/**
	 * Built lazily in the supplier with MobCategory.MISC. setUpdateInterval(3) sends tracking
	 * updates every third tick, and m_20712_ receives the string "wf:test_tank" produced by
	 * ResourceLocation.toString().
	 */
	public static final RegistryObject<EntityType<TestTank>> TEST_TANK = REGISTRY.register("test_tank", () ->
		EntityType.Builder.m_20704_(TestTank::new, MobCategory.MISC)
		.m_20719_()
		.setUpdateInterval(3)
		.m_20699_(5F, 3F)
		.m_20712_(new ResourceLocation("wf", "test_tank").toString())
	);
		
	@SubscribeEvent
	public static void registerAttributes(final EntityAttributeCreationEvent event) 
	{
		event.put(TEST_TANK.get(), TestTank.createAttributes().m_22265_());
	}
}
