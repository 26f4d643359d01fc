// Stand-in for the host's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {

    public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 start, Vec3 end, AABB box,
            Predicate<Entity> filter, double maxDistanceSqr) {
        Entity nearest = null;
        double nearestSqr = maxDistanceSqr;
        for (Entity entity : shooter.level().getEntities(shooter, box, filter)) {
            // Boxes are not grown by each entity's pick radius, as Minecraft does.
            double distanceSqr = entity.getBoundingBox().clip(start, end)
                    .map(start::distanceToSqr).orElse(Double.MAX_VALUE);
            if (distanceSqr < nearestSqr) {
                nearest = entity;
                nearestSqr = distanceSqr;
            }
        }
        return nearest == null ? null : new EntityHitResult(nearest);
    }
}
