/*
 * Declares the items of the "wf" namespace through a single Forge DeferredRegister, so each public
 * constant holds a RegistryObject handle whose item is built only when item registration fires.
 * Block items come from the private block helper, which derives each item's name from its block's
 * id and puts the item in the blocks tab. The remaining entries each build a WFItem from a chain
 * of WFProperties settings such as material, radioactivity, healing or battery capacity. Entries
 * are queued in field order during class initialization, and one supplier reads another entry, so
 * the relative order of those fields matters.
 */
package net.dorterix.mods.warfront.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dorterix.mods.warfront.WarfrontMod;
import net.dorterix.mods.warfront.items.AK47Item;
import net.dorterix.mods.warfront.items.GhillieSuitItem.Chestplate;
import net.dorterix.mods.warfront.items.GhillieSuitItem.Helmet;
import net.dorterix.mods.warfront.items.GhillieSuitItem.Leggings;
import net.dorterix.mods.warfront.items.WFItem;
import net.dorterix.mods.warfront.items.WFItem.Material;
import net.dorterix.mods.warfront.items.WFItem.WFProperties;
import net.dorterix.mods.warfront.items.WFItem.WFProperties.RadioactiveEffect;

/**
 * Holds no instance state; every member is static, and the class is used only through its
 * constants and REGISTRY.
 */
public class ItemRegistry {

	/**
	 * Every entry below is queued on this register. Their suppliers do not run, and their handles
	 * hold no value for get(), until the register is attached to a mod event bus and the item
	 * registry event fires.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "wf");

	/**
	 * The three ghillie suit pieces are their own classes and take no arguments here, so whatever
	 * configuration they have lives in those classes rather than in this file.
	 */
	public static final RegistryObject<Item> GHILLIE_SUIT_HELMET = REGISTRY.register("ghillie_suit_helmet", () -> new Helmet());
	public static final RegistryObject<Item> GHILLIE_SUIT_CHESTPLATE = REGISTRY.register("ghillie_suit_chestplate", () -> new Chestplate());
	public static final RegistryObject<Item> GHILLIE_SUIT_LEGGINGS = REGISTRY.register("ghillie_suit_leggings", () -> new Leggings());

	/**
	 * Ore blocks get their item forms through block(), which derives each item's name from its
	 * block's id. Reading a BlockRegistry field here runs that class's static initialization first
	 * if it has not happened yet, so the block handles exist before these calls.
	 */
	public static final RegistryObject<Item> ORE_ALUMINIUM = block(BlockRegistry.ORE_ALUMINIUM, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> ORE_SCHRABIDIUM = block(BlockRegistry.ORE_SCHRABIDIUM, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> ORE_LEAD = block(BlockRegistry.ORE_LEAD, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> ORE_TIN = block(BlockRegistry.ORE_TIN, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> ORE_TUNGSTEN = block(BlockRegistry.ORE_TUNGSTEN, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> ORE_TITANIUM = block(BlockRegistry.ORE_TITANIUM, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> ORE_OIL = block(BlockRegistry.ORE_OIL, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> ORE_URANIUM = block(BlockRegistry.ORE_URANIUM, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> ORE_LITHIUM = block(BlockRegistry.ORE_LITHIUM, WarfrontMod.TAB_BLOCKS);

	/**
	 * Machine and door blocks follow the same pattern, and each item lands in TAB_BLOCKS alongside
	 * the ores.
	 */
	public static final RegistryObject<Item> LAUNCH_PAD = block(BlockRegistry.LAUNCH_PAD, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> DOOR = block(BlockRegistry.DOOR, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> SOLAR_PANEL = block(BlockRegistry.SOLAR_PANEL, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> BURNER_PRESS = block(BlockRegistry.BURNER_PRESS, WarfrontMod.TAB_BLOCKS);

	/**
	 * These are the concrete variants. Adding another block item needs only a matching
	 * RegistryObject<Block> in BlockRegistry and one more block() call like these.
	 */
	public static final RegistryObject<Item> CONCRETE = block(BlockRegistry.CONCRETE, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> CONCRETE_TILE = block(BlockRegistry.CONCRETE_TILE, WarfrontMod.TAB_BLOCKS);
	public static final RegistryObject<Item> CONCRETE_PILLAR = block(BlockRegistry.CONCRETE_PILLAR, WarfrontMod.TAB_BLOCKS);

	/**
	 * Declared before the stimpak because the stimpak's supplier looks this item up; it carries no
	 * setting beyond its tab.
	 */
	public static final RegistryObject<Item> SYRINGE_METAL_EMPTY = REGISTRY.register("syringe_metal_empty", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES)));
	/**
	 * Heals through setHealthHeal(5) and hands back the empty syringe through giveOnUse.
	 * SYRINGE_METAL_EMPTY.get() is evaluated inside the supplier at registration time, which
	 * relies on the empty syringe being queued earlier on this same register. The use sound is a
	 * new SoundEvent built here from the "wf" location "item.tools.stimpak.use".
	 */
	public static final RegistryObject<Item> SYRINGE_METAL_STIMPAK = REGISTRY.register("syringe_metal_stimpak", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setHealthHeal(5).giveOnUse(SYRINGE_METAL_EMPTY.get()).soundOnUse(new SoundEvent(new ResourceLocation("wf", "item.tools.stimpak.use")))));

	/**
	 * The circuits differ only in material; the schrabidium circuit below is the only one that
	 * adds radioactivity and an effect.
	 */
	public static final RegistryObject<Item> CIRCUIT_ALUMINIUM = REGISTRY.register("circuit_aluminium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.ALUMINIUM)));
	public static final RegistryObject<Item> CIRCUIT_COPPER = REGISTRY.register("circuit_copper", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.COPPER)));
	public static final RegistryObject<Item> CIRCUIT_GOLD = REGISTRY.register("circuit_gold", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.GOLD)));
	/**
	 * Uses radioactivity 4 with BLINDING. Schrabidium entries in this file range from 0.5 for the
	 * wire up to 15 for the ingot, and all six of them add BLINDING.
	 */
	public static final RegistryObject<Item> CIRCUIT_SCHRABIDIUM = REGISTRY.register("circuit_schrabidium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.SCHRABIDIUM).setRadioactivity(4F).addRadioactiveEffect(RadioactiveEffect.BLINDING)));

	/**
	 * Wires follow the circuit pattern with one material each, and only the schrabidium wire is
	 * radioactive.
	 */
	public static final RegistryObject<Item> WIRE_ALUMINIUM = REGISTRY.register("wire_aluminium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.ALUMINIUM)));
	public static final RegistryObject<Item> WIRE_SCHRABIDIUM = REGISTRY.register("wire_schrabidium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.SCHRABIDIUM).setRadioactivity(0.5F).addRadioactiveEffect(RadioactiveEffect.BLINDING)));
	public static final RegistryObject<Item> WIRE_ADVANCED_ALLOY = REGISTRY.register("wire_advanced_alloy", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.ADVANCED_ALLOY)));
	public static final RegistryObject<Item> WIRE_GOLD = REGISTRY.register("wire_gold", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.GOLD)));
	public static final RegistryObject<Item> WIRE_TUNGSTEN = REGISTRY.register("wire_tungsten", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.TUNGSTEN)));
	public static final RegistryObject<Item> WIRE_COPPER = REGISTRY.register("wire_copper", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.COPPER)));
	
	/**
	 * All three iron stamps share setStamp(25) and the IRON material and differ only in registry
	 * name. Code that must tell them apart therefore cannot rely on these properties and has to
	 * use the item itself.
	 */
	public static final RegistryObject<Item> STAMP_IRON_CIRCUIT = REGISTRY.register("stamp_iron_circuit", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setStamp(25).setMaterial(Material.IRON)));
	public static final RegistryObject<Item> STAMP_IRON_PLATE = REGISTRY.register("stamp_iron_plate", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setStamp(25).setMaterial(Material.IRON)));
	public static final RegistryObject<Item> STAMP_IRON_WIRE = REGISTRY.register("stamp_iron_wire", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setStamp(25).setMaterial(Material.IRON)));

	/**
	 * The uranium rod sits at 0.5, while the empty rod below sets neither a material nor
	 * radioactivity.
	 */
	public static final RegistryObject<Item> ROD_URANIUM = REGISTRY.register("rod_uranium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setRadioactivity(0.5F).setMaterial(Material.URANIUM)));
	public static final RegistryObject<Item> ROD_EMPTY = REGISTRY.register("rod_empty", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES)));
	
	public static final RegistryObject<Item> URANIUM_CORE = REGISTRY.register("uranium_core", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setRadioactivity(0.5F).setMaterial(Material.URANIUM)));
	/**
	 * Uranium values scale by form: ten nuggets at 0.035 add up to 0.35, the value given to one
	 * uranium ingot, while the powder uses 0.25 and the rod and core use 0.5. Across entries,
	 * setRadioactivity receives both float literals and plain double literals such as this one.
	 */
	public static final RegistryObject<Item> NUGGET_URANIUM = REGISTRY.register("nugget_uranium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setRadioactivity(0.035).setMaterial(Material.URANIUM)));
	
	/**
	 * Most powders set only a material; only the schrabidium and uranium powders also set
	 * radioactivity.
	 */
	public static final RegistryObject<Item> POWDER_ALUMINIUM = REGISTRY.register("powder_aluminium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.ALUMINIUM)));
	public static final RegistryObject<Item> POWDER_COAL = REGISTRY.register("powder_coal", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.COAL)));
	public static final RegistryObject<Item> POWDER_COBALT = REGISTRY.register("powder_cobalt", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.COBALT)));
	public static final RegistryObject<Item> POWDER_COPPER = REGISTRY.register("powder_copper", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.COPPER)));
	public static final RegistryObject<Item> POWDER_DIAMOND = REGISTRY.register("powder_diamond", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.DIAMOND)));
	public static final RegistryObject<Item> POWDER_GOLD = REGISTRY.register("powder_gold", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.GOLD)));
	public static final RegistryObject<Item> POWDER_LAPIS = REGISTRY.register("powder_lapis", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.LAPIS)));
	public static final RegistryObject<Item> POWDER_LEAD = REGISTRY.register("powder_lead", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.LEAD)));
	public static final RegistryObject<Item> POWDER_LITHIUM = REGISTRY.register("powder_lithium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.LITHIUM)));
	public static final RegistryObject<Item> POWDER_NEPTUNIUM = REGISTRY.register("powder_neptunium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.NEPTUNIUM)));
	public static final RegistryObject<Item> POWDER_QUARTZ = REGISTRY.register("powder_quartz", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.QUARTZ)));
	/**
	 * The schrabidium powder sits at 1 with BLINDING, above the wire's 0.5 and below the circuit's
	 * 4.
	 */
	public static final RegistryObject<Item> POWDER_SCHRABIDIUM = REGISTRY.register("powder_schrabidium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.SCHRABIDIUM).setRadioactivity(1F).addRadioactiveEffect(RadioactiveEffect.BLINDING)));
	public static final RegistryObject<Item> POWDER_STEEL = REGISTRY.register("powder_steel", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.STEEL)));
	public static final RegistryObject<Item> POWDER_TITANIUM = REGISTRY.register("powder_titanium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.TITANIUM)));
	public static final RegistryObject<Item> POWDER_TUNGSTEN = REGISTRY.register("powder_tungsten", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.TUNGSTEN)));
	public static final RegistryObject<Item> POWDER_URANIUM = REGISTRY.register("powder_uranium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.URANIUM).setRadioactivity(0.25F)));

	public static final RegistryObject<Item> INGOT_ALUMINIUM = REGISTRY.register("ingot_aluminium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.ALUMINIUM)));
	public static final RegistryObject<Item> INGOT_TUNGSTEN = REGISTRY.register("ingot_tungsten", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.TUNGSTEN)));
	public static final RegistryObject<Item> INGOT_TITANIUM = REGISTRY.register("ingot_titanium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.TITANIUM)));
	/**
	 * Ties with PELLET_PU238 for the highest radioactivity in this file, 15. Here the chain sets
	 * radioactivity and effect before material, while other entries use other orders.
	 */
	public static final RegistryObject<Item> INGOT_SCHRABIDIUM = REGISTRY.register("ingot_schrabidium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setRadioactivity(15F).addRadioactiveEffect(RadioactiveEffect.BLINDING).setMaterial(Material.SCHRABIDIUM)));
	public static final RegistryObject<Item> INGOT_URANIUM = REGISTRY.register("ingot_uranium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setRadioactivity(0.35).setMaterial(Material.URANIUM)));
	public static final RegistryObject<Item> INGOT_LEAD = REGISTRY.register("ingot_lead", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.LEAD)));
	/**
	 * The plutonium ingot's 7.5 is half the 15 given to the Pu-238 pellet, and unlike the
	 * schrabidium entries it adds no radioactive effect.
	 */
	public static final RegistryObject<Item> INGOT_PLUTONIUM = REGISTRY.register("ingot_plutonium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setRadioactivity(7.5F).setMaterial(Material.PLUTONIUM)));
	
	/**
	 * Polymer through steel set only a material. LITHIUM and SULFUR are named without the ingot_
	 * prefix but are built the same way.
	 */
	public static final RegistryObject<Item> INGOT_POLYMER = REGISTRY.register("ingot_polymer", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.POLYMER)));
	public static final RegistryObject<Item> INGOT_ADVANCED_ALLOY = REGISTRY.register("ingot_advanced_alloy", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.ADVANCED_ALLOY)));
	public static final RegistryObject<Item> INGOT_BRONZE = REGISTRY.register("ingot_bronze", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.BRONZE)));
	public static final RegistryObject<Item> LITHIUM = REGISTRY.register("lithium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.LITHIUM)));
	public static final RegistryObject<Item> SULFUR = REGISTRY.register("sulfur", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.SULFUR)));
	public static final RegistryObject<Item> INGOT_TIN = REGISTRY.register("ingot_tin", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.TIN)));
	public static final RegistryObject<Item> INGOT_STEEL = REGISTRY.register("ingot_steel", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.STEEL)));

	/**
	 * The only entry here that uses FLAMMABLE rather than BLINDING.
	 */
	public static final RegistryObject<Item> PELLET_PU238 = REGISTRY.register("pellet_pu238", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.PLUTONIUM).setRadioactivity(15F).addRadioactiveEffect(RadioactiveEffect.FLAMMABLE)));

	public static final RegistryObject<Item> PLATE_ALUMINIUM = REGISTRY.register("plate_aluminium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.ALUMINIUM)));
	public static final RegistryObject<Item> PLATE_COPPER = REGISTRY.register("plate_copper", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.COPPER)));
	public static final RegistryObject<Item> PLATE_GOLD = REGISTRY.register("plate_gold", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.GOLD)));
	public static final RegistryObject<Item> PLATE_IRON = REGISTRY.register("plate_iron", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.IRON)));
	public static final RegistryObject<Item> PLATE_LEAD = REGISTRY.register("plate_lead", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.LEAD)));
	public static final RegistryObject<Item> PLATE_POLYMER = REGISTRY.register("plate_polymer", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.POLYMER)));
	/**
	 * Here addRadioactiveEffect comes first in the chain, before tab. At 12.25 this is the only
	 * radioactive plate.
	 */
	public static final RegistryObject<Item> PLATE_SCHRABIDIUM = REGISTRY.register("plate_schrabidium", () -> new WFItem(new WFProperties().addRadioactiveEffect(RadioactiveEffect.BLINDING).tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.SCHRABIDIUM).setRadioactivity(12.25F)));
	public static final RegistryObject<Item> PLATE_STEEL = REGISTRY.register("plate_steel", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.STEEL)));
	public static final RegistryObject<Item> PLATE_TITANIUM = REGISTRY.register("plate_titanium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setMaterial(Material.TITANIUM)));

	/**
	 * The medkit heals 14 against the stimpak's 5, and it is the only entry in this file that
	 * calls stacksTo(1).
	 */
	public static final RegistryObject<Item> MEDKIT = REGISTRY.register("medkit", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setHealthHeal(14).stacksTo(1)));
	/**
	 * The bandage uses setHealWound(1) and the blood bag uses setBloodFill(700); neither calls
	 * setHealthHeal, so their effect comes from those separate properties.
	 */
	public static final RegistryObject<Item> BANDAGE = REGISTRY.register("bandage", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setHealWound(1)));
	public static final RegistryObject<Item> BLOOD_BAG = REGISTRY.register("blood_bag", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setBloodFill(700)));

	/**
	 * Battery capacities double from 2500 to 5000 to 10000, then the schrabidium battery steps to
	 * 15000. All four batteries are marked nonEnchantable.
	 */
	public static final RegistryObject<Item> BATTERY = REGISTRY.register("battery", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setBatteryMaxCapacity(2500).nonEnchantable()));
	public static final RegistryObject<Item> BATTERY_ADVANCED = REGISTRY.register("battery_advanced", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setBatteryMaxCapacity(5000).nonEnchantable()));
	public static final RegistryObject<Item> BATTERY_LITHIUM = REGISTRY.register("battery_lithium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setBatteryMaxCapacity(10000).nonEnchantable()));
	/**
	 * Besides its 15000 capacity, this battery is radioactive at 11 with BLINDING, making it the
	 * only battery with radioactivity.
	 */
	public static final RegistryObject<Item> BATTERY_SCHRABIDIUM = REGISTRY.register("battery_schrabidium", () -> new WFItem(new WFProperties().tab(WarfrontMod.TAB_RESOURCES).setBatteryMaxCapacity(15000).addRadioactiveEffect(RadioactiveEffect.BLINDING).setRadioactivity(11F).nonEnchantable()));
	
	/**
	 * Typed as RegistryObject<AK47Item> rather than Item, so callers get the concrete class from
	 * get() without a cast.
	 */
	public static final RegistryObject<AK47Item> AK47 = REGISTRY.register("ak47", () -> new AK47Item());






	/**
	 * Registers a BlockItem for a block already declared in BlockRegistry. block.getId() is known
	 * as soon as a RegistryObject is created, so it can be read here during class initialization.
	 * block.get() is deferred into the supplier because the Block object exists only after block
	 * registration, which Forge runs before item registration.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, CreativeModeTab tab) {
		// The item's name is whatever m_135815_ returns for the block's id, registered under
		// REGISTRY's "wf" namespace. The tab goes through m_41491_ on a plain Item.Properties
		// rather than WFProperties, so block items get none of the WFItem settings used elsewhere
		// in this file.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
	}

}
