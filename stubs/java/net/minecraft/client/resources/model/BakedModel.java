// Stand-in for Minecraft 1.18.2 (host): a block's baked model, as boxes.
package net.minecraft.client.resources.model;

import java.util.List;

public interface BakedModel {
    /** The model's boxes (x, y, z, width, height, depth, in pixels). */
    List<float[]> boxes();
}
