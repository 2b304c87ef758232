// Stand-in for Minecraft 1.18.2 (host): how much a box is grown (unused here).
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0);

    public CubeDeformation(float grow) {}
}
