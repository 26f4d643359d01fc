/*
 * Implements a chargeable melee weapon. Holding use draws it like a bow, and releasing strikes the
 * nearest living entity within six blocks along the look line, with damage and knockback set by
 * how long it was held. Charge is counted in whole seconds, capped at five. Level five also calls
 * a visual-only lightning bolt, deals a separate lightning hit and shows a colored message.
 * Ordinary melee hits add a flat 20 damage with light knockback, and the item's name is colored
 * letter by letter.
 */
package net.dallenex;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class EliminationBat extends Item {

    private static final int MAX_CHARGE_TICKS = 100; // 5 seconds
    /**
     * Use duration reported to the game; releaseUsing works out the held time as this value minus
     * the ticks left.
     */
    private static final int MAX_USE_TICKS = 72000;

    public EliminationBat(Properties properties) {
        super(properties);
    }

    @Override
    public Component getName(ItemStack stack) {
        // Resolves the translated name to plain text first, so each character can be colored on
        // its own.
        String name = Component.translatable("item.dallenex.elimination_bat").getString();

        int[] colors = {
            0xFF0000,
            0xFF7F00,
            0xFFFF00,
            0x00FF00,
            0x00BFFF,
            0x0000FF,
            0x8B00FF
        };

        Component result = Component.empty();

        // Colors repeat every seven letters: through the modulo, the eighth letter takes the first
        // color again.
        for (int i = 0; i < name.length(); i++) {
            String letter = name.substring(i, i + 1);
            int color = colors[i % colors.length];

            // result is typed as Component, so copy() is needed to get a mutable component that
            // accepts append; the chain is rebuilt on every pass.
            result = result.copy().append(
                    Component.literal(letter).withStyle(style -> style.withColor(color))
            );
        }

        return result;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Starts the hold; nothing happens until the player lets go, which calls releaseUsing.
        player.startUsingItem(hand);

        return InteractionResultHolder.consume(stack);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return MAX_USE_TICKS;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (!(livingEntity instanceof Player player)) {
            return;
        }

        // Damage and entity spawning happen only on the server.
        if (level.isClientSide) {
            return;
        }

        // Example: releasing with 71955 ticks left gives 45 held ticks, which is charge level 2.
        // Fewer than 20 ticks gives level 0, and 100 or more ticks is capped at level 5.
        int ticksCharged = Math.min(MAX_CHARGE_TICKS, MAX_USE_TICKS - timeLeft);
        int chargeLevel = ticksCharged / 20;

        attackTarget(level, player, chargeLevel);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player) {
            // Each melee hit by a player adds a fixed 20 damage and a knockback strength of 3 on
            // top of the normal attack.
            target.hurt(player.damageSources().playerAttack(player), 20.0F);
            knockbackTarget(target, player, 3.0);
        }

        return true;
    }

    private void attackTarget(Level level, Player player, int chargeLevel) {
        Vec3 look = player.getLookAngle();
        Vec3 start = player.getEyePosition();
        // Reach is six blocks from the eyes along the look direction.
        Vec3 end = start.add(look.scale(6.0));

        // A broad box is made by sweeping the player's bounding box toward the reach end and
        // padding it by one block; only entities inside it are tested against the ray.
        AABB searchBox = player.getBoundingBox()
                .expandTowards(look.scale(6.0))
                .inflate(1.0);

        // Returns the matching entity whose box the segment meets closest to the start; 36.0 is
        // the squared reach, six blocks squared.
        EntityHitResult hit = ProjectileUtil.getEntityHitResult(
                player,
                start,
                end,
                searchBox,
                candidate -> candidate instanceof LivingEntity && candidate != player && candidate.isPickable(),
                36.0
        );

        if (hit == null) {
            return;
        }

        if (!(hit.getEntity() instanceof LivingEntity target)) {
            return;
        }

        float damage;
        double knockback;

        // Level 0 falls to the default of 20 damage and 3 knockback. Levels 1 to 4 run from 40/10
        // up to 100/40 in steps of 20 damage and 10 knockback. Level 5 jumps to 140 damage and 45
        // knockback.
        switch (chargeLevel) {
            case 1 -> {
                damage = 40.0F;
                knockback = 10.0;
            }
            case 2 -> {
                damage = 60.0F;
                knockback = 20.0;
            }
            case 3 -> {
                damage = 80.0F;
                knockback = 30.0;
            }
            case 4 -> {
                damage = 100.0F;
                knockback = 40.0;
            }
            case 5 -> {
                damage = 140.0F;
                knockback = 45.0;
            }
            default -> {
                damage = 20.0F;
                knockback = 3.0;
            }
        }

        boolean damaged = target.hurt(player.damageSources().playerAttack(player), damage);

        // A rejected hit, for example on a cloaked player whose damage event is cancelled, skips
        // the knockback and the level-five bonus.
        if (!damaged) {
            return;
        }

        knockbackTarget(target, player, knockback);

        if (chargeLevel == 5) {
            // create can return null, hence the check.
            LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);

            if (lightning != null) {
                lightning.moveTo(target.getX(), target.getY(), target.getZ());
                // Visual-only, so the bolt itself sets no fire and deals no damage; the damage
                // comes from the explicit hurt below.
                lightning.setVisualOnly(true);
                level.addFreshEntity(lightning);
            }

            // The hit above just started the target's hurt cooldown; clear it so the 20 lands.
            target.invulnerableTime = 0;
            target.hurt(level.damageSources().lightningBolt(), 20.0F);

            // Each letter gets its own color; the space is left unstyled.
            Component homeRun = Component.literal("H").withStyle(style -> style.withColor(0xFF0000))
                    .append(Component.literal("O").withStyle(style -> style.withColor(0xFF7F00)))
                    .append(Component.literal("M").withStyle(style -> style.withColor(0xFFFF00)))
                    .append(Component.literal("E").withStyle(style -> style.withColor(0x00FF00)))
                    .append(Component.literal(" "))
                    .append(Component.literal("R").withStyle(style -> style.withColor(0x00BFFF)))
                    .append(Component.literal("U").withStyle(style -> style.withColor(0x0000FF)))
                    .append(Component.literal("N").withStyle(style -> style.withColor(0x8B00FF)))
                    .append(Component.literal("!").withStyle(style -> style.withColor(0xFF00FF)));

            // Passing true shows the message on the action bar instead of in chat.
            player.displayClientMessage(homeRun, true);
        }
    }

    /**
     * Overwrites the target's horizontal velocity with the attacker's flat facing direction times
     * strength, keeping its vertical speed. Strength is in blocks per tick, so the high tiers
     * throw the target far.
     */
    private void knockbackTarget(LivingEntity target, Player player, double strength) {
        Vec3 look = player.getLookAngle();

        Vec3 horizontal = new Vec3(look.x, 0.0, look.z);

        // When looking almost straight up or down there is almost no horizontal direction to
        // normalize, so no knockback is given.
        if (horizontal.lengthSqr() < 0.0001) {
            return;
        }

        horizontal = horizontal.normalize();

        target.setDeltaMovement(
            horizontal.x * strength,
            target.getDeltaMovement().y,
            horizontal.z * strength
        );

        // Flags the velocity change so the server sends it to clients.
        target.hurtMarked = true;
    }
}
