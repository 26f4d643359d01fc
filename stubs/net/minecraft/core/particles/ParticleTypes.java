// Stand-in for the host's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {

    public static final ParticleOptions PORTAL = new ParticleOptions() {
        @Override
        public String toString() {
            return "portal";
        }
    };
}
