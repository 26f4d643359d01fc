// Stand-in for the host's DustParticleOptions.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {

    private final String description;

    /**
     * Keeps only text, unlike Minecraft's class, which stores the colour and scale.
     */
    public DustParticleOptions(Vector3f color, float scale) {
        description = "dust of colour " + color + " and scale " + scale;
    }

    @Override
    public String toString() {
        return description;
    }
}
