/*
 * Defines a beneficial status effect with a fixed tint; it carries no behavior of its own.
 */
package net.dallenex;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CloakActiveEffect extends MobEffect {

    public CloakActiveEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x5511AA);
    }
}
