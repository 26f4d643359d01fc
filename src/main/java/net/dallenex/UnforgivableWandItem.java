/*
 * On use, kills the closest living entity within 40 blocks that lies almost on the player's line
 * of sight, and reports the outcome in chat. Candidates come from a box around the 40-block sight
 * segment, padded by two blocks. Each candidate is kept only if its center is nearer than the
 * current best and lies within about 11.5 degrees of the look direction.
 */
package net.dallenex;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class UnforgivableWandItem extends Item {

    public UnforgivableWandItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // The client only returns success; the search and the kill happen on the server.
        if (level.isClientSide()) {
            return InteractionResultHolder.success(player.getItemInHand(hand));
        }

        Vec3 start = player.getEyePosition();
        Vec3 direction = player.getLookAngle();
        Vec3 end = start.add(direction.scale(40.0));

        // An axis-aligned box spanning the segment holds many entities off the line; the alignment
        // test below filters them out.
        AABB searchArea = new AABB(start, end).inflate(2.0);

        // Passing the player keeps the user out of the list.
        List<Entity> targets = level.getEntities(
                player,
                searchArea,
                candidate -> candidate.isAlive()
        );

        Entity target = null;
        // Starts at the range, so anything 40 or more blocks from the eyes is ignored.
        double closestDistance = 40.0;

        for (Entity entity : targets) {
            Vec3 toEntity = entity.getBoundingBox().getCenter().subtract(start);
            double distance = toEntity.length();

            if (distance >= closestDistance) {
                continue;
            }

            double alignment = toEntity.normalize().dot(direction);

            // The dot product of two unit vectors is the cosine of the angle between them; above
            // 0.98 means within about 11.5 degrees of the look line.
            if (alignment > 0.98) {
                target = entity;
                closestDistance = distance;
            }
        }

        if (target != null) {
            target.kill();
            player.sendSystemMessage(Component.literal("Avada Kedavra!"));
        } else {
            player.sendSystemMessage(Component.literal("No target detected!"));
        }

        return InteractionResultHolder.success(player.getItemInHand(hand));
    }
}
