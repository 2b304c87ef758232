// Stand-in for Forge 40 (host): an explosion (this stand-in has none).
package net.minecraftforge.event.world;

import net.minecraftforge.eventbus.api.Event;

public class ExplosionEvent extends Event {}
