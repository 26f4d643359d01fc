/*
 * Sends the holder back to the last recorded death location, which is read from the player's
 * persistent data. Use does real work only on the server, after the cooldown and client checks. It
 * requires the death flag, parses the stored dimension id, resolves that level on the server, then
 * teleports the player while keeping the current facing. After a successful jump it starts a
 * cooldown, spawns portal particles at the arrival point and shows an action-bar message.
 */
package net.dallenex;

import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DeathTeleporterItem extends Item {

    /**
     * These keys mirror the ones written on death and copied on respawn; changing one side without
     * the other breaks the lookup.
     */
    private static final String TAG_HAS_DEATH = "dallenex_has_death";
    private static final String TAG_X = "dallenex_death_x";
    private static final String TAG_Y = "dallenex_death_y";
    private static final String TAG_Z = "dallenex_death_z";
    private static final String TAG_DIMENSION = "dallenex_death_dimension";

    public DeathTeleporterItem(Properties properties) {
        // Forces a stack size of one, whatever properties are passed in.
        super(properties.stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Checked before the side test, so both the client and the server refuse while the
        // cooldown runs.
        if (player.getCooldowns().isOnCooldown(this)) {
            return InteractionResultHolder.fail(stack);
        }

        // The client only reports success; the lookup and the teleport happen on the server.
        if (level.isClientSide()) {
            return InteractionResultHolder.success(stack);
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResultHolder.fail(stack);
        }

        CompoundTag data = player.getPersistentData();

        // Without the flag the coordinates would read as zero, so the item refuses instead of
        // sending the player there.
        if (!data.getBoolean(TAG_HAS_DEATH)) {
            serverPlayer.displayClientMessage(
                    Component.translatable("message.dallenex.death_teleporter_no_death"),
                    true
            );
            return InteractionResultHolder.fail(stack);
        }

        double x = data.getDouble(TAG_X);
        double y = data.getDouble(TAG_Y);
        double z = data.getDouble(TAG_Z);

        String dimensionName = data.getString(TAG_DIMENSION);
        // tryParse returns null for a malformed id instead of throwing.
        ResourceLocation dimensionLocation = ResourceLocation.tryParse(dimensionName);

        if (dimensionLocation == null) {
            return InteractionResultHolder.fail(stack);
        }

        ResourceKey<Level> dimensionKey = ResourceKey.create(Registries.DIMENSION, dimensionLocation);
        MinecraftServer server = serverPlayer.getServer();
        // Null when no level with that key is loaded on this server.
        ServerLevel targetLevel = server.getLevel(dimensionKey);

        if (targetLevel == null) {
            serverPlayer.displayClientMessage(
                    Component.translatable("message.dallenex.death_teleporter_dimension_missing"),
                    true
            );
            return InteractionResultHolder.fail(stack);
        }

        // The empty flag set makes every coordinate and rotation absolute, and passing the current
        // yaw and pitch leaves the player's view unchanged.
        serverPlayer.teleportTo(
                targetLevel,
                x,
                y,
                z,
                Set.of(),
                serverPlayer.getYRot(),
                serverPlayer.getXRot()
        );

        // Cooldown applies to the item type
        serverPlayer.getCooldowns().addCooldown(this, 200);

        // Read after the teleport, so the particles appear in the destination level at the new
        // position. The 200-tick cooldown above is ten seconds at 20 ticks per second.
        ServerLevel serverLevel = (ServerLevel) serverPlayer.level();

        // Spawns 100 portal particles centered one block above the feet, spread 0.5, 0.8 and 0.5
        // on the three axes, with speed 0.2.
        serverLevel.sendParticles(
                ParticleTypes.PORTAL,
                serverPlayer.getX(),
                serverPlayer.getY() + 1.0,
                serverPlayer.getZ(),
                100,
                0.5,
                0.8,
                0.5,
                0.2
        );

        serverPlayer.displayClientMessage(
                Component.translatable("message.dallenex.death_teleporter_success"),
                true
        );

        return InteractionResultHolder.success(stack);
    }
}
