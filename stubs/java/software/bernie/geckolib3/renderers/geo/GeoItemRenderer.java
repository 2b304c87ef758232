// Stand-in for GeckoLib 3 (not on Maven Central): an item renderer that draws nothing.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoItemRenderer<T extends Item & IAnimatable> extends BlockEntityWithoutLevelRenderer {
    public GeoItemRenderer(AnimatedGeoModel<T> model) {}
}
