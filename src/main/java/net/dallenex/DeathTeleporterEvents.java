/*
 * Records where a player died and carries that record across respawn for the death teleporter
 * item. On death, the position and the dimension id are written into the player's persistent data.
 * When the player entity is replaced by a clone, the same values are copied from the old entity to
 * the new one. The tag keys must match the ones the teleporter item reads.
 */
package net.dallenex;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "dallenex")
public class DeathTeleporterEvents {

    /**
     * Marks that a death location is stored; readers check it before trusting the coordinates,
     * because missing doubles read back as zero.
     */
    private static final String TAG_HAS_DEATH = "dallenex_has_death";
    private static final String TAG_X = "dallenex_death_x";
    private static final String TAG_Y = "dallenex_death_y";
    private static final String TAG_Z = "dallenex_death_z";
    private static final String TAG_DIMENSION = "dallenex_death_dimension";

    private DeathTeleporterEvents() {
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        CompoundTag data = player.getPersistentData();

        data.putBoolean(TAG_HAS_DEATH, true);
        data.putDouble(TAG_X, player.getX());
        data.putDouble(TAG_Y, player.getY());
        data.putDouble(TAG_Z, player.getZ());
        // Stored as the dimension's namespaced id string so it can be parsed back into a level key
        // later.
        data.putString(TAG_DIMENSION, player.level().dimension().location().toString());
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player oldPlayer = event.getOriginal();
        Player newPlayer = event.getEntity();

        CompoundTag oldData = oldPlayer.getPersistentData();
        CompoundTag newData = newPlayer.getPersistentData();

        // Copies only when a death was recorded; otherwise the new entity starts with no record.
        // Clone fires on every entity replacement, not only after death, so an earlier record is
        // carried forward too.
        if (oldData.getBoolean(TAG_HAS_DEATH)) {
            newData.putBoolean(TAG_HAS_DEATH, true);
            newData.putDouble(TAG_X, oldData.getDouble(TAG_X));
            newData.putDouble(TAG_Y, oldData.getDouble(TAG_Y));
            newData.putDouble(TAG_Z, oldData.getDouble(TAG_Z));
            newData.putString(TAG_DIMENSION, oldData.getString(TAG_DIMENSION));
        }
    }
}
