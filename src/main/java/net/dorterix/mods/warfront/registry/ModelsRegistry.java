/*
 * Registers client-side model layers and the test tank renderer on the mod event bus, only on the
 * physical client.
 */
package net.dorterix.mods.warfront.registry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.dorterix.mods.warfront.client.model.ModelGhillieSuit;
import net.dorterix.mods.warfront.entity.vehicle.models.TestTankModel;
import net.dorterix.mods.warfront.entity.vehicle.renderers.TestTankRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModelsRegistry 
{	
	
	@SubscribeEvent
	public static void registerLayerDefinitions(final EntityRenderersEvent.RegisterLayerDefinitions event) 
	{
		// Each call pairs a layer location with the method that builds its mesh. Baking a location
		// that is not registered here fails at model load.
		event.registerLayerDefinition(ModelGhillieSuit.LAYER_LOCATION, ModelGhillieSuit::createBodyLayer);
		event.registerLayerDefinition(TestTankModel.LAYER_LOCATION, TestTankModel::createBodyLayer);
		
		
	}
	
	@SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) 
	{
       	// TEST_TANK.get() resolves here because entity types are already registered when this
       	// event fires. TestTankRenderer::new receives the renderer context from the event.
       	event.registerEntityRenderer(EntityRegistry.TEST_TANK.get(), TestTankRenderer::new );
    }
}
