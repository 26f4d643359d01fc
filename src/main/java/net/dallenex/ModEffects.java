/*
 * Registers the mod's status effects under the dallenex namespace; CLOAK_ACTIVE is the holder the
 * cloak render and damage handlers check. The register must be attached to the mod event bus
 * before these entries exist.
 */
package net.dallenex;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {

    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "dallenex");

    public static final DeferredHolder<MobEffect, MobEffect> CLOAK_ACTIVE =
            EFFECTS.register("cloak_active", CloakActiveEffect::new);

    private ModEffects() {
    }
}
