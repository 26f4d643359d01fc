// Stand-in for the host's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {

    /**
     * Ignores the attacker; Minecraft's sources carry a type and attacker.
     */
    public DamageSource playerAttack(Player attacker) {
        return new DamageSource();
    }

    public DamageSource lightningBolt() {
        return new DamageSource();
    }

    public DamageSource magic() {
        return new DamageSource();
    }
}
