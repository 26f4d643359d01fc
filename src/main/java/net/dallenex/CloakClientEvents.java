/*
 * On the client, skips drawing any player who has the cloak effect by cancelling the pre-render
 * event, so the player model stays hidden for as long as the effect lasts.
 */
package net.dallenex;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@EventBusSubscriber(modid = "dallenex", value = Dist.CLIENT)
public class CloakClientEvents {

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        if (event.getEntity().hasEffect(ModEffects.CLOAK_ACTIVE)) {
            event.setCanceled(true);
        }
    }
}
