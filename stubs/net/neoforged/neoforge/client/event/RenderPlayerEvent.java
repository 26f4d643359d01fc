// Stand-in for the host's RenderPlayerEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public abstract class RenderPlayerEvent extends PlayerEvent {

    protected RenderPlayerEvent(Player player) {
        super(player);
    }

    /**
     * Carries only the player, without render state.
     */
    public static class Pre extends RenderPlayerEvent {

        public Pre(Player player) {
            super(player);
        }
    }
}
