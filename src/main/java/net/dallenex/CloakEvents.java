/*
 * Cancels all incoming damage for players who have the cloak effect, so they take no damage while
 * it lasts.
 */
package net.dallenex;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = "dallenex")
public class CloakEvents {

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        // Non-player entities keep normal damage even if they carry the effect.
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        if (player.hasEffect(ModEffects.CLOAK_ACTIVE)) {
            event.setCanceled(true);
        }
    }
}
