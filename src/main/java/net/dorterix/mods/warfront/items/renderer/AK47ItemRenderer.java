/*
 * Renders the AK-47 item through GeckoLib, supplying an anonymous AnimatedGeoModel that names the
 * model, texture and animation files under the "wf" namespace.
 */
package net.dorterix.mods.warfront.items.renderer;

import net.minecraft.resources.ResourceLocation;
import net.dorterix.mods.warfront.items.AK47Item;

import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

/**
 * Draws the AK-47 with its GeckoLib model, texture and animations.
 */
public class AK47ItemRenderer extends GeoItemRenderer<AK47Item> {
    public AK47ItemRenderer() {
        // Each location is a fixed path and ignores the item argument, so every AK-47 stack shares
        // one model, texture and animation set.
        super(new AnimatedGeoModel<AK47Item>() {
            @Override
            public ResourceLocation getModelLocation(AK47Item item) {
                return new ResourceLocation("wf", "geo/ak47.geo.json");
            }

            @Override
            public ResourceLocation getTextureLocation(AK47Item item) {
                return new ResourceLocation("wf", "textures/item/ak47.png");
            }

            @Override
            public ResourceLocation getAnimationFileLocation(AK47Item item) {
                return new ResourceLocation("wf", "animations/ak47.animation.json");
            }
        });
    }
}
