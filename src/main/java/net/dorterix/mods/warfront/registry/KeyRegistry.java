/*
 * Defines the mod's key mappings and turns chosen mouse and keyboard inputs into KeyPressedPacket
 * messages. registerKeyBindings hands four mappings to ClientRegistry during client setup.
 * KeyEventListener, on the client side, watches raw input events while mc.f_91080_ is null. For
 * each matched input it sends a packet to the server through WarfrontMod.PACKET_HANDLER, then
 * calls KeyPressedPacket.pressAction with the same arguments on mc.f_91074_, so client and server
 * run the action from the same values. The debug key differs: it only flips a local config flag.
 */
package net.dorterix.mods.warfront.registry;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.dorterix.mods.warfront.WarfrontMod;
import net.dorterix.mods.warfront.packets.KeyPressedPacket;
import org.lwjgl.glfw.GLFW;

public class KeyRegistry
{
	/**
	 * Each mapping takes a translation key, a default GLFW key and a category key. Because players
	 * may rebind them, the handlers compare against getKey() at each event rather than these
	 * defaults.
	 */
	public static final KeyMapping KEY_RELOAD = new KeyMapping("key.warfront.weapon.reload", GLFW.GLFW_KEY_R, "key.categories.warfront.weapon");
	public static final KeyMapping KEY_ENGINE_TOGGLE = new KeyMapping("key.warfront.vehicle.engine", GLFW.GLFW_KEY_J, "key.categories.warfront.vehicle");
	public static final KeyMapping KEY_MOUNT_GUN = new KeyMapping("key.warfront.weapon.mount", GLFW.GLFW_KEY_Z, "key.categories.warfront.weapon");
	
	public static final KeyMapping KEY_DEBUG = new KeyMapping("key.warfront.misc.debug", GLFW.GLFW_KEY_F12, "key.categories.warfront.misc");
	public static final KeyMapping KEY_ARROW_UP = new KeyMapping("key.warfront.misc.debug.up", GLFW.GLFW_KEY_UP, "key.categories.warfront.misc");
	public static final KeyMapping KEY_ARROW_LEFT = new KeyMapping("key.warfront.misc.debug.left", GLFW.GLFW_KEY_LEFT, "key.categories.warfront.misc");
	public static final KeyMapping KEY_ARROW_RIGHT = new KeyMapping("key.warfront.misc.debug.right", GLFW.GLFW_KEY_RIGHT, "key.categories.warfront.misc");
	public static final KeyMapping KEY_ARROW_DOWN = new KeyMapping("key.warfront.misc.debug.down", GLFW.GLFW_KEY_DOWN, "key.categories.warfront.misc");
		
	/**
	 * Registration adds each mapping to the game options, where its binding can be changed and
	 * saved. A mapping not passed here keeps its default key.
	 */
	@SubscribeEvent
	public static void registerKeyBindings(final FMLClientSetupEvent event) 
	{
		ClientRegistry.registerKeyBinding(KEY_RELOAD);
		ClientRegistry.registerKeyBinding(KEY_ENGINE_TOGGLE);
		ClientRegistry.registerKeyBinding(KEY_MOUNT_GUN);
		ClientRegistry.registerKeyBinding(KEY_DEBUG);
	}
		
	/**
	 * Listens on the default Forge event bus and only on the physical client, so the Minecraft
	 * instance read in each handler is present.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener
	{			
		@SubscribeEvent
		public static void onMouseInput(final InputEvent.MouseInputEvent event)
		{
			Minecraft mc = Minecraft.m_91087_();
			// Input is handled only while mc.f_91080_ is null; otherwise the event passes without
			// any packet being sent.
			if(mc.f_91080_ == null)
			{
				//LMB && RMB check as mouse actions
				if(event.getButton() == mc.f_91066_.f_92096_.getKey().m_84873_())
				{
					// A Types constant names the action the server sees, independent of the
					// physical button. The first packet argument is 0 in every send in this class,
					// and the last is 1 on press and 0 on release.
					int currentKey = KeyPressedPacket.Types.LEFT_CLICK.getType();
					// A repeat matches neither branch, so a held button sends exactly one press and
					// one release.
					if(event.getAction() == GLFW.GLFW_PRESS)
					{
						// Sending first and then running pressAction locally lets the client react
						// without waiting for the server, using exactly the same three arguments.
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 1));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 1);
					}
					else if (event.getAction() == GLFW.GLFW_RELEASE)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 0));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 0);
					}
				}
				// This is a separate if, not else-if: when both mouse mappings share one button, a
				// single click sends LEFT_CLICK and then RIGHT_CLICK.
				if(event.getButton() == mc.f_91066_.f_92095_.getKey().m_84873_())
				{
					int currentKey = KeyPressedPacket.Types.RIGHT_CLICK.getType();
					if(event.getAction() == GLFW.GLFW_PRESS)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 1));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 1);
					}
					else if (event.getAction() == GLFW.GLFW_RELEASE)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 0));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 0);
					}
				}
			}
		}
		
		@SubscribeEvent
		public static void onKeyInput(final InputEvent.KeyInputEvent event)
		{
			Minecraft mc = Minecraft.m_91087_();
			// Every check below is an independent if, so a key bound to several mappings fires all
			// of them. For example, if KEY_RELOAD is rebound to the same key as the mapping at
			// f_92085_, one press sends KEY_UP and then KEY_R.
			if(mc.f_91080_ == null)
			{
				// These five blocks read mappings held in mc.f_91066_ rather than this class's
				// fields, so any rebinding of those mappings is followed automatically.
				if(event.getKey() == mc.f_91066_.f_92089_.getKey().m_84873_())
				{
					int currentKey = KeyPressedPacket.Types.KEY_SPACE.getType();
					if(event.getAction() == GLFW.GLFW_PRESS)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 1));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 1);
					}
					else if (event.getAction() == GLFW.GLFW_RELEASE)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 0));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 0);
					}
				}
				if(event.getKey() == mc.f_91066_.f_92085_.getKey().m_84873_())
				{
					int currentKey = KeyPressedPacket.Types.KEY_UP.getType();
					if(event.getAction() == GLFW.GLFW_PRESS)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 1));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 1);
					}
					else if (event.getAction() == GLFW.GLFW_RELEASE)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 0));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 0);
					}
				}
				if(event.getKey() == mc.f_91066_.f_92087_.getKey().m_84873_())
				{
					int currentKey = KeyPressedPacket.Types.KEY_DOWN.getType();
					if(event.getAction() == GLFW.GLFW_PRESS)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 1));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 1);
					}
					else if (event.getAction() == GLFW.GLFW_RELEASE)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 0));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 0);
					}
				}
				if(event.getKey() == mc.f_91066_.f_92086_.getKey().m_84873_())
				{
					int currentKey = KeyPressedPacket.Types.KEY_LEFT.getType();
					if(event.getAction() == GLFW.GLFW_PRESS)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 1));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 1);
					}
					else if (event.getAction() == GLFW.GLFW_RELEASE)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 0));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 0);
					}
				}
				if(event.getKey() == mc.f_91066_.f_92088_.getKey().m_84873_())
				{
					int currentKey = KeyPressedPacket.Types.KEY_RIGHT.getType();
					if(event.getAction() == GLFW.GLFW_PRESS)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 1));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 1);
					}
					else if (event.getAction() == GLFW.GLFW_RELEASE)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 0));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 0);
					}
				}
				// Toggles on release only, so a full press and release flips Config.debug once. No
				// packet is sent, so the flag changes on this client alone.
				if(event.getKey() == KEY_DEBUG.getKey().m_84873_())
				{
					if(event.getAction() == GLFW.GLFW_RELEASE)
					{
						WarfrontMod.Config.debug = !WarfrontMod.Config.debug;
					}
				}
				// The mod's own mappings are compared through their current key, so rebinding
				// KEY_RELOAD moves the trigger while the packet still carries Types.KEY_R.
				if(event.getKey() == KEY_RELOAD.getKey().m_84873_())
				{
					int currentKey = KeyPressedPacket.Types.KEY_R.getType();
					if(event.getAction() == GLFW.GLFW_PRESS)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 1));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 1);
					}
					else if (event.getAction() == GLFW.GLFW_RELEASE)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 0));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 0);
					}
				}
				if(event.getKey() == KEY_MOUNT_GUN.getKey().m_84873_())
				{
					int currentKey = KeyPressedPacket.Types.KEY_Y.getType();
					if(event.getAction() == GLFW.GLFW_PRESS)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 1));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 1);
					}
					else if (event.getAction() == GLFW.GLFW_RELEASE)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 0));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 0);
					}
				}				
				if(event.getKey() == KEY_ENGINE_TOGGLE.getKey().m_84873_())
				{
					// Despite the toggle name, both press (1) and release (0) are sent, as with
					// every other key here.
					int currentKey = KeyPressedPacket.Types.KEY_J.getType();
					if(event.getAction() == GLFW.GLFW_PRESS)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 1));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 1);
					}
					else if (event.getAction() == GLFW.GLFW_RELEASE)
					{
						WarfrontMod.PACKET_HANDLER.sendToServer(new KeyPressedPacket(0, currentKey, 0));
						KeyPressedPacket.pressAction(mc.f_91074_, 0, currentKey, 0);
					}
				}
			}
		}
	}
}
