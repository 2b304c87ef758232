// Stand-in for Forge 40 (host): time to register particle providers (mod bus).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {}
