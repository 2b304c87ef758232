// Stand-in for Forge 40 (host): the game's registries, filled in this order when the mod loads.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block");
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new ForgeRegistry<>("block_entity_type");
    public static final IForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>("menu");
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>("entity_type");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>("particle_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event");

    /** Blocks first, then items, then the rest, as the game fills them. */
    public static final List<IForgeRegistry<?>> ORDER = List.of(BLOCKS, ITEMS, BLOCK_ENTITIES, CONTAINERS, ENTITIES, PARTICLE_TYPES, SOUND_EVENTS);
}
