// Stand-in for Minecraft's Entity: position, look, velocity, fire and a box standing on its position.
package net.minecraft;

import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    protected final class_1937 world;
    public final String name;
    private final UUID uuid;
    private final float width, height;
    private double x, y, z;
    private float yaw, pitch;
    class_243 velocity = new class_243(0, 0, 0);
    public boolean field_6037;
    int fireTicks;
    boolean removed;

    protected class_1297(class_1937 world, String name, UUID uuid, float width, float height) {
        this.world = world;
        this.name = name;
        this.uuid = uuid;
        this.width = width;
        this.height = height;
    }

    public UUID method_5667() { return uuid; }
    public final double method_23317() { return x; }
    public final double method_23318() { return y; }
    public final double method_23320() { return y + height * 0.9; }
    public final double method_23321() { return z; }
    public final class_243 method_19538() { return new class_243(x, y, z); }
    public final float method_17682() { return height; }
    public final class_238 method_5829() { return box(); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }

    public final class_243 method_5828(float tickDelta) {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public double method_5858(class_1297 entity) { return method_19538().method_1020(entity.method_19538()).method_1027(); }

    public void method_5762(double deltaX, double deltaY, double deltaZ) {
        velocity = velocity.method_1019(new class_243(deltaX, deltaY, deltaZ));
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void method_5639(float seconds) { fireTicks = Math.max(fireTicks, (int) (seconds * 20)); }

    public class_8109 method_48923() { return world.damageSources; }

    public boolean method_48105(class_3218 world, double destX, double destY, double destZ, Set<class_2709> flags, float yaw, float pitch) {
        method_5814(destX, destY, destZ);
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    protected abstract void method_5652(class_2487 nbt);
    protected abstract void method_5749(class_2487 nbt);

    class_238 box() { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

    void tick() { if (fireTicks > 0) fireTicks--; }

    @Override
    public String toString() {
        return String.format("%s at %s yaw %.1f pitch %.1f velocity %s fire %d", name, method_19538(), yaw, pitch, velocity, fireTicks);
    }
}
