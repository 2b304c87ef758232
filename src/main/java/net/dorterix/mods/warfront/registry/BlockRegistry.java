/*
 * Declares the mod's blocks in one Forge deferred register under the "wf" namespace, so each block
 * is constructed only when Forge runs block registration and is reached afterwards through its
 * RegistryObject. The ore and concrete blocks, and DOOR, use no-argument constructors, so their
 * settings come from their own classes. The four machine blocks receive properties built here.
 * BlockEntityRegistry reads LAUNCH_PAD, SOLAR_PANEL, RED_COPPER_CABLE, BURNER_PRESS and DOOR, so
 * those fields must stay for their block entity types to build.
 */
package net.dorterix.mods.warfront.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dorterix.mods.warfront.block.BurnerPressBlock;
import net.dorterix.mods.warfront.block.ConcreteBlock;
import net.dorterix.mods.warfront.block.ConcretePillarBlock;
import net.dorterix.mods.warfront.block.ConcreteTileBlock;
import net.dorterix.mods.warfront.block.DoorBlock;
import net.dorterix.mods.warfront.block.LaunchPadBlock;
import net.dorterix.mods.warfront.block.OreAluminiumBlock;
import net.dorterix.mods.warfront.block.OreLeadBlock;
import net.dorterix.mods.warfront.block.OreLithiumBlock;
import net.dorterix.mods.warfront.block.OreOilBlock;
import net.dorterix.mods.warfront.block.OreSchrabidiumBlock;
import net.dorterix.mods.warfront.block.OreTinBlock;
import net.dorterix.mods.warfront.block.OreTitaniumBlock;
import net.dorterix.mods.warfront.block.OreTungstenBlock;
import net.dorterix.mods.warfront.block.OreUraniumBlock;
import net.dorterix.mods.warfront.block.RedCopperCableBlock;
import net.dorterix.mods.warfront.block.SolarPanelBlock;

public class BlockRegistry
{
	/**
	 * Suppliers run only once REGISTRY is registered on the mod event bus. Each name becomes the
	 * id path, so "ore_aluminium" gives wf:ore_aluminium. Worlds store blocks by that id, so
	 * renaming one leaves already placed blocks without a match.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "wf");
	
	/**
	 * Each lambda creates one block instance at registration. After that, get() returns that
	 * single registered instance, so code should compare against get() rather than construct new
	 * blocks.
	 */
	public static final RegistryObject<Block> ORE_ALUMINIUM = REGISTRY.register("ore_aluminium", () -> new OreAluminiumBlock());
	public static final RegistryObject<Block> ORE_TITANIUM = REGISTRY.register("ore_titanium", () -> new OreTitaniumBlock());
	public static final RegistryObject<Block> ORE_TUNGSTEN = REGISTRY.register("ore_tungsten", () -> new OreTungstenBlock());
	public static final RegistryObject<Block> ORE_OIL = REGISTRY.register("ore_oil", () -> new OreOilBlock());
	public static final RegistryObject<Block> ORE_URANIUM = REGISTRY.register("ore_uranium", () -> new OreUraniumBlock());
	public static final RegistryObject<Block> ORE_LITHIUM = REGISTRY.register("ore_lithium", () -> new OreLithiumBlock());
	public static final RegistryObject<Block> ORE_TIN = REGISTRY.register("ore_tin", () -> new OreTinBlock());
	public static final RegistryObject<Block> ORE_SCHRABIDIUM = REGISTRY.register("ore_schrabidium", () -> new OreSchrabidiumBlock());
	public static final RegistryObject<Block> ORE_LEAD = REGISTRY.register("ore_lead", () -> new OreLeadBlock());
	public static final RegistryObject<Block> CONCRETE_PILLAR = REGISTRY.register("concrete_pillar", () -> new ConcretePillarBlock());
	public static final RegistryObject<Block> CONCRETE = REGISTRY.register("concrete", () -> new ConcreteBlock());
	public static final RegistryObject<Block> CONCRETE_TILE = REGISTRY.register("concrete_tile", () -> new ConcreteTileBlock());
	/**
	 * Each machine block builds its own Properties from Blocks.f_50075_ through m_60926_ and then
	 * applies m_60955_. Because this happens inside the supplier, every block gets a separate
	 * Properties object, and editing one line affects only that block.
	 */
	public static final RegistryObject<Block> LAUNCH_PAD = REGISTRY.register("launch_pad", () -> new LaunchPadBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
	public static final RegistryObject<Block> SOLAR_PANEL = REGISTRY.register("solar_panel", () -> new SolarPanelBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
	public static final RegistryObject<Block> RED_COPPER_CABLE = REGISTRY.register("red_copper_cable", () -> new RedCopperCableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
	public static final RegistryObject<Block> BURNER_PRESS = REGISTRY.register("burner_press", () -> new BurnerPressBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
	/**
	 * DoorBlock::new serves as the supplier directly, which requires DoorBlock to have a
	 * no-argument constructor.
	 */
	public static final RegistryObject<Block> DOOR = REGISTRY.register("door", DoorBlock::new);
}
