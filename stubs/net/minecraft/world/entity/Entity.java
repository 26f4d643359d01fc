// Stand-in for the host's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {

    public boolean hurtMarked;
    public int invulnerableTime;
    protected Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    protected float yRot;
    protected float xRot;
    private boolean removed;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public Vec3 position() {
        return position;
    }

    public void moveTo(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    /** yRot 0 looks toward +z, yRot 90 toward -x; xRot 90 looks straight down. */
    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * Always 1.62 up; Minecraft uses each entity's own eye height.
     */
    public Vec3 getEyePosition() {
        return position.add(new Vec3(0, 1.62, 0));
    }

    /**
     * Fixed 0.6 by 1.8; Minecraft sizes it by entity type and pose.
     */
    public AABB getBoundingBox() {
        return new AABB(getX() - 0.3, getY(), getZ() - 0.3, getX() + 0.3, getY() + 1.8, getZ() + 0.3);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public boolean isAlive() {
        return !removed;
    }

    public void kill() {
        removed = true;
        level.entities.remove(this);
    }

    public boolean isPickable() {
        return false;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public UUID getUUID() {
        return uuid;
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }
}
