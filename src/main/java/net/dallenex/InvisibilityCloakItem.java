/*
 * An item that, when right-clicked, gives its user the mod's CLOAK_ACTIVE effect for 200 ticks on
 * the server and reports success with the held stack.
 */
package net.dallenex;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class InvisibilityCloakItem extends Item {

    private static final int CLOAK_DURATION_TICKS = 200; // 10 seconds

    public InvisibilityCloakItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Only the server adds the effect; on the client the call skips it yet still returns
        // success.
        if (!level.isClientSide()) {
            player.addEffect(new MobEffectInstance(ModEffects.CLOAK_ACTIVE, CLOAK_DURATION_TICKS));
        }

        return InteractionResultHolder.success(player.getItemInHand(hand));
    }
}
