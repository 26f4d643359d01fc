// Stand-in for the host's Registries; its keys are plain names here.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public final class Registries {

    public static final ResourceLocation DIMENSION = ResourceLocation.withDefaultNamespace("dimension");
    public static final ResourceLocation MOB_EFFECT = ResourceLocation.withDefaultNamespace("mob_effect");
}
