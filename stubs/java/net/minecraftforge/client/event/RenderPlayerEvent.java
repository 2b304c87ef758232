// Stand-in for Forge 40 (host): a player is about to be drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class RenderPlayerEvent extends Event {
    private final Player player;
    private final PlayerRenderer renderer;

    /**
     * Lacks Forge's pose stack, buffers, light and partial tick.
     */
    public RenderPlayerEvent(Player player, PlayerRenderer renderer) {
        this.player = player;
        this.renderer = renderer;
    }

    public Player getPlayer() { return player; }

    public PlayerRenderer getRenderer() { return renderer; }
}
