/*
 * On a melee hit, gives the target darkness and blindness for 100 ticks at amplifier 254. If the
 * attacker is a player, the item then goes on a 1200-tick cooldown. The item stacks to one.
 */
package net.dallenex;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ExtinguisherItem extends Item {

    public ExtinguisherItem(Properties properties) {
        super(properties.stacksTo(1));
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        target.addEffect(new MobEffectInstance(
                MobEffects.DARKNESS,
                100,
                254
        ));

        target.addEffect(new MobEffectInstance(
                MobEffects.BLINDNESS,
                100,
                254
        ));

        if (attacker instanceof Player player) {
            // 1200 ticks is one minute at 20 ticks per second; the cooldown is keyed by the item,
            // so it covers every stack of it.
            player.getCooldowns().addCooldown(this, 1200);
        }

        return true;
    }
}
