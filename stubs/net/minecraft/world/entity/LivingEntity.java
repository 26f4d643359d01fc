// Stand-in for the host's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Only max health has an attribute instance here, and any other attribute gives null; in Minecraft
 * each entity type carries its own attribute set.
 */
public class LivingEntity extends Entity {

    private final AttributeInstance maxHealth = new AttributeInstance(20.0);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health = 20.0f;

    public LivingEntity(Level level) {
        super(level);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0f, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) maxHealth.getValue();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attribute == Attributes.MAX_HEALTH ? maxHealth : null;
    }

    public void addEffect(MobEffectInstance effect) {
        effects.put(effect.getEffect().value(), effect);
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.containsKey(effect.value());
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect.value());
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    /** Nothing ticks here: whoever plays the game calls the item's releaseUsing itself. */
    public void startUsingItem(InteractionHand hand) {
    }

    public void knockback(double strength, double x, double z) {
        Vec3 push = new Vec3(-x, 0, -z).normalize().scale(strength);
        Vec3 movement = getDeltaMovement().add(push);
        setDeltaMovement(movement.x, movement.y, movement.z);
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0.0f;
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    /**
     * Damage comes off health exactly as given and the source is ignored; Minecraft also applies
     * armor and an invulnerability window after a hit.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive() || NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this)).isCanceled()) {
            return false;
        }
        setHealth(health - amount);
        if (health <= 0.0f) {
            NeoForge.EVENT_BUS.post(new LivingDeathEvent(this));
        }
        return true;
    }
}
