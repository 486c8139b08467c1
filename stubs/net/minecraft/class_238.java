// Stand-in for Minecraft's Box: an axis-aligned box.
package net.minecraft;

public class class_238 {
    final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }

    public class_238 method_989(double x, double y, double z) {
        return new class_238(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /**
     * The max faces count as inside here, unlike Minecraft's Box.
     */
    boolean contains(class_243 p) {
        return p.field_1352 >= minX && p.field_1352 <= maxX && p.field_1351 >= minY && p.field_1351 <= maxY
                && p.field_1350 >= minZ && p.field_1350 <= maxZ;
    }
}
