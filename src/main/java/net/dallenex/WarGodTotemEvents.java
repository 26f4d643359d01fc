/*
 * Stops a living entity's death when it holds the war god totem in either hand, using up one
 * totem, restoring some health and granting timed effects. onLivingDeath drives the flow: it calls
 * findWarGodTotem first, then calls the particle and blast helpers only when the level is a
 * ServerLevel. Players also get a gold and black action-bar message.
 */
package net.dallenex;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import org.joml.Vector3f;

@EventBusSubscriber(modid = "dallenex")
public class WarGodTotemEvents {

    /**
     * Dust colours are RGB floats from 0 to 1 with a particle scale of 1.5, built once and reused
     * on every activation.
     */
    private static final DustParticleOptions GOLD = new DustParticleOptions(new Vector3f(1.0f, 0.65f, 0.05f), 1.5f);
    private static final DustParticleOptions BLACK = new DustParticleOptions(new Vector3f(0.01f, 0.01f, 0.01f), 1.5f);

    private WarGodTotemEvents() {
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        // An empty stack means neither hand holds the totem, so the death goes ahead untouched.
        ItemStack totem = findWarGodTotem(entity);

        if (totem.isEmpty()) {
            return;
        }

        // The stack returned is the one held in the hand, so shrinking it uses up the totem, and
        // cancelling the event keeps the entity alive.
        totem.shrink(1);
        event.setCanceled(true);
        // Health is capped by max health, so an entity with a max of 6 revives at 6 rather than 8.
        entity.setHealth(Math.min(8.0f, entity.getMaxHealth()));
        // Durations are in ticks at 20 per second: 45 seconds of Regeneration II, 5 seconds of
        // Absorption II and 40 seconds of Fire Resistance.
        entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 1, false, true, true));
        entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 100, 1, false, true, true));
        entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 800, 0, false, true, true));

        // Particles and the blast need a ServerLevel, so any other level type skips them.
        if (entity.level() instanceof ServerLevel serverLevel) {
            spawnTotemParticles(serverLevel, entity);
            unleashWarGodPower(serverLevel, entity);
        }

        if (entity instanceof ServerPlayer player) {
            Component message = Component.empty()
                    .append(Component.literal("War God ").withStyle(style -> style.withColor(0xFFD700)))
                    .append(Component.literal("Totem ").withStyle(style -> style.withColor(0x000000)))
                    .append(Component.literal("has been ").withStyle(style -> style.withColor(0xFFD700)))
                    .append(Component.literal("activated!").withStyle(style -> style.withColor(0x000000)));
            // Passing true shows the text in the action bar instead of chat.
            player.displayClientMessage(message, true);
        }
    }

    /**
     * The main hand wins when both hands hold a totem, and no other inventory slot is checked.
     */
    private static ItemStack findWarGodTotem(LivingEntity entity) {
        ItemStack mainHand = entity.getMainHandItem();
        ItemStack offHand = entity.getOffhandItem();

        if (mainHand.is(ModItems.WAR_GOD_TOTEM.get())) {
            return mainHand;
        }
        if (offHand.is(ModItems.WAR_GOD_TOTEM.get())) {
            return offHand;
        }
        return ItemStack.EMPTY;
    }

    private static void spawnTotemParticles(ServerLevel level, LivingEntity entity) {
        // Sends 120 gold and 80 black particles centred one block above the feet, spread over 1.5
        // by 1 by 1.5 blocks with speed 0.15.
        level.sendParticles(GOLD, entity.getX(), entity.getY() + 1.0D, entity.getZ(), 120, 1.5D, 1.0D, 1.5D, 0.15D);
        level.sendParticles(BLACK, entity.getX(), entity.getY() + 1.0D, entity.getZ(), 80, 1.5D, 1.0D, 1.5D, 0.15D);
    }

    // Damages every living entity nearby and throws it away from the owner.
    private static void unleashWarGodPower(ServerLevel level, LivingEntity owner) {
        double radius = 10.0D;

        // The search area is the owner's box grown by 10 blocks each way, which makes it a cube
        // and not a sphere.
        level.getEntities(owner, owner.getBoundingBox().inflate(radius),
                        candidate -> candidate instanceof LivingEntity && candidate != owner && candidate.isAlive())
                .forEach(target -> {
                    LivingEntity living = (LivingEntity) target;
                    living.hurt(level.damageSources().magic(), 12.0f);

                    Vec3 direction = living.position().subtract(owner.position());
                    // A target almost on the owner's position gets no knockback, because a
                    // near-zero vector has no usable direction to normalise.
                    if (direction.lengthSqr() > 1.0E-4D) {
                        direction = direction.normalize();
                        living.knockback(2.5D, -direction.x, -direction.z);
                    }

                    Vec3 deltaMovement = living.getDeltaMovement();
                    // Vertical speed is raised to at least 0.35 so targets lift off, without
                    // slowing one that is already rising faster.
                    living.setDeltaMovement(deltaMovement.x, Math.max(deltaMovement.y, 0.35D), deltaMovement.z);
                    // Marking the entity makes the server send its new velocity to clients.
                    living.hurtMarked = true;
                });
    }
}
