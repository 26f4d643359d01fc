// Stand-in for the host's ServerPlayer.
package net.minecraft.server.level;

import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public MinecraftServer getServer() {
        return ((ServerLevel) level()).server;
    }

    /**
     * Ignores the relative set, which Minecraft applies to the values it names.
     */
    public void teleportTo(ServerLevel target, double x, double y, double z, Set<?> relative, float yRot, float xRot) {
        level().entities.remove(this);
        level = target;
        target.addFreshEntity(this);
        moveTo(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }
}
