// Stand-in for the host's AABB.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {

    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public AABB(Vec3 corner, Vec3 otherCorner) {
        this(corner.x, corner.y, corner.z, otherCorner.x, otherCorner.y, otherCorner.z);
    }

    public AABB inflate(double amount) {
        return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    public AABB expandTowards(Vec3 by) {
        return new AABB(Math.min(minX, minX + by.x), Math.min(minY, minY + by.y), Math.min(minZ, minZ + by.z),
                Math.max(maxX, maxX + by.x), Math.max(maxY, maxY + by.y), Math.max(maxZ, maxZ + by.z));
    }

    public Vec3 getCenter() {
        return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
    }

    public boolean intersects(AABB other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
                && minZ < other.maxZ && maxZ > other.minZ;
    }

    public Optional<Vec3> clip(Vec3 start, Vec3 end) {
        Vec3 delta = end.subtract(start);
        double enter = 0.0;
        double leave = 1.0;
        // Where the segment enters and leaves each pair of faces, as a fraction of its length.
        for (double[] axis : new double[][] {{start.x, delta.x, minX, maxX}, {start.y, delta.y, minY, maxY},
                {start.z, delta.z, minZ, maxZ}}) {
            double t1 = (axis[2] - axis[0]) / axis[1];
            double t2 = (axis[3] - axis[0]) / axis[1];
            enter = Math.max(enter, Math.min(t1, t2));
            leave = Math.min(leave, Math.max(t1, t2));
        }
        // A start inside the box gives the start point itself, unlike Minecraft, whose clip only
        // finds faces entered ahead of the start and gives empty.
        return enter <= leave ? Optional.of(start.add(delta.scale(enter))) : Optional.empty();
    }
}
