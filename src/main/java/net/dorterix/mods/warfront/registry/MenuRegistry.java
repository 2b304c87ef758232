/*
 * Registers the two container menu types under the "wf" namespace through one generic helper that
 * keeps each field typed to its own menu class.
 */
package net.dorterix.mods.warfront.registry;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dorterix.mods.warfront.client.gui.menu.LaunchPadGUIMenu;
import net.dorterix.mods.warfront.client.gui.menu.PressMenu;

public class MenuRegistry
{
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.CONTAINERS, "wf");
	
	public static final RegistryObject<MenuType<LaunchPadGUIMenu>> LAUNCH_PAD_GUI = register("launch_pad_gui", LaunchPadGUIMenu::new);
	public static final RegistryObject<MenuType<PressMenu>> PRESS_GUI = register("press_gui", PressMenu::new);
	
	/**
	 * IForgeMenuType.create wraps the factory so the client builds the menu from the window id,
	 * the player inventory and the extra buffer the server sent when opening it. Each constructor
	 * reference must match that factory signature.
	 */
	private static <T extends AbstractContainerMenu> RegistryObject<MenuType<T>> register(String name, IContainerFactory<T> menu) 
	{
		return REGISTRY.register(name, () -> IForgeMenuType.create(menu));
	}
}
