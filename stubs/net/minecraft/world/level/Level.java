// Stand-in for the host's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {

    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Registries.DIMENSION,
            ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = new ResourceKey<>(Registries.DIMENSION,
            ResourceLocation.withDefaultNamespace("the_nether"));

    public final boolean isClientSide;
    public final List<Entity> entities = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final DamageSources damageSources = new DamageSources();

    public Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> filter) {
        return entities.stream()
                .filter(entity -> entity != except && entity.getBoundingBox().intersects(area) && filter.test(entity))
                .toList();
    }

    public boolean addFreshEntity(Entity entity) {
        // Always appends, even on a client level, and posts no join event; in Minecraft only a
        // server level adds entities here.
        return entities.add(entity);
    }

    public DamageSources damageSources() {
        return damageSources;
    }
}
