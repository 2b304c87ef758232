/*
 * Registers the mod's block entity types in a Forge deferred register under the "wf" namespace,
 * each tied to one block from BlockRegistry. Four of them go through the private register helper,
 * which types them as BlockEntityType<?>. DOOR is built inline so that its field keeps the
 * concrete BlockEntityType<DoorBlockEntity> type.
 */
package net.dorterix.mods.warfront.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dorterix.mods.warfront.block.entity.BurnerPressBlockEntity;
import net.dorterix.mods.warfront.block.entity.DoorBlockEntity;
import net.dorterix.mods.warfront.block.entity.LaunchPadBlockEntity;
import net.dorterix.mods.warfront.block.entity.RedCopperCableBlockEntity;
import net.dorterix.mods.warfront.block.entity.SolarPanelBlockEntity;

public class BlockEntityRegistry
{
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "wf");
	
	/**
	 * The BlockRegistry fields are read only inside the suppliers, so block.get() runs when Forge
	 * fires block entity registration, after the blocks exist, rather than when this class loads.
	 */
	public static final RegistryObject<BlockEntityType<?>> BURNER_PRESS = register("burner_press", BlockRegistry.BURNER_PRESS, BurnerPressBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SOLAR_PANEL = register("solar_panel", BlockRegistry.SOLAR_PANEL, SolarPanelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> RED_COPPER_CABLE = register("red_copper_cable", BlockRegistry.RED_COPPER_CABLE, RedCopperCableBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> LAUNCH_PAD = register("launch_pad", BlockRegistry.LAUNCH_PAD, LaunchPadBlockEntity::new);
	public static final RegistryObject<BlockEntityType<DoorBlockEntity>> DOOR = REGISTRY.register("doortile", () -> BlockEntityType.Builder.m_155273_(DoorBlockEntity::new, BlockRegistry.DOOR.get()).m_58966_(null));
	
	/**
	 * Wraps the builder call in a supplier so nothing is built until registration. registryname
	 * becomes the id path under "wf" and must not repeat within REGISTRY.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier)
	{
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
