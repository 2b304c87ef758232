/*
 * Declares RenderUtil with a static updateUniform(name, value, postChain) whose body is empty.
 */
package net.dorterix.mods.warfront.util;

import net.minecraft.client.renderer.PostChain;

public class RenderUtil {
    public static void updateUniform(String name, float value, PostChain postChain) {
    }
}
