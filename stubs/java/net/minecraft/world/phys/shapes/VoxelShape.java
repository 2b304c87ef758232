// Stand-in for Minecraft 1.18.2 (host): a block's outline, as one box in block units.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
    public static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1);
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }
}
