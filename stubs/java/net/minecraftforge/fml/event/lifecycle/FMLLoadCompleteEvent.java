// Stand-in for Forge 40 (host): a mod-loading stage, fired on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLLoadCompleteEvent extends Event {}
