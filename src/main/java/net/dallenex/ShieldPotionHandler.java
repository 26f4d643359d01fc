/*
 * Grants a temporary bonus of 20 max health with a full heal, then removes the bonus after a fixed
 * number of ticks. startShield adds the modifier and stores a countdown per player id in a shared
 * static map. Each post-tick of a server player lowers that count; on the last tick the handler
 * removes the modifier, clamps health to the new maximum and drops the entry. The tick listener is
 * an instance method, so the countdown only runs if an instance of this class is registered on the
 * event bus.
 */
package net.dallenex;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ShieldPotionHandler {

    private static final ResourceLocation SHIELD_HEALTH_ID =
            ResourceLocation.fromNamespaceAndPath("dallenex", "shield_health");

    /**
     * 2400 ticks is two minutes at 20 ticks per second.
     */
    private static final int DURATION_TICKS = 2400;

    /**
     * Static, so it is shared by every handler instance; an entry exists only while a shield is
     * running.
     */
    private static final Map<UUID, Integer> ACTIVE_SHIELDS = new HashMap<>();

    public static void startShield(ServerPlayer player) {
        AttributeInstance maxHealth = player.getAttribute(Attributes.MAX_HEALTH);

        if (maxHealth == null) {
            return;
        }

        // Removing first lets a repeat call restart the shield instead of failing on a duplicate
        // modifier id.
        maxHealth.removeModifier(SHIELD_HEALTH_ID);

        maxHealth.addTransientModifier(new AttributeModifier(
                SHIELD_HEALTH_ID,
                20.0,
                AttributeModifier.Operation.ADD_VALUE
        ));

        // Heals after the modifier raises the maximum, so the extra health is filled too.
        player.setHealth(player.getMaxHealth());

        ACTIVE_SHIELDS.put(player.getUUID(), DURATION_TICKS);
    }

    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        UUID playerId = player.getUUID();
        Integer remaining = ACTIVE_SHIELDS.get(playerId);

        if (remaining == null) {
            return;
        }

        // A count of 1 ends on this tick, so the shield lasts DURATION_TICKS ticks after it
        // starts.
        if (remaining <= 1) {
            AttributeInstance maxHealth = player.getAttribute(Attributes.MAX_HEALTH);

            if (maxHealth != null) {
                maxHealth.removeModifier(SHIELD_HEALTH_ID);
            }

            // Without the clamp the player would keep health above the lowered maximum.
            if (player.getHealth() > player.getMaxHealth()) {
                player.setHealth(player.getMaxHealth());
            }

            ACTIVE_SHIELDS.remove(playerId);
        } else {
            ACTIVE_SHIELDS.put(playerId, remaining - 1);
        }
    }
}
