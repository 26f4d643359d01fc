// Stand-in for the host's LightningBolt.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Never strikes here; Minecraft's bolt burns and damages as it ticks.
 */
public class LightningBolt extends Entity {

    private boolean visualOnly;

    public LightningBolt(Level level) {
        super(level);
    }

    public void setVisualOnly(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    public boolean isVisualOnly() {
        return visualOnly;
    }
}
