// Stand-in for Minecraft 1.18.2 (host): where vertices would go.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
