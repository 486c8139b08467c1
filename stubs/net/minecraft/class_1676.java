// Stand-in for Minecraft's ProjectileEntity: an entity with an owner, shot along a direction.
package net.minecraft;

import java.util.UUID;

public abstract class class_1676 extends class_1297 {
    final class_1297 owner;

    protected class_1676(class_1937 world, String name, class_1297 owner) {
        super(world, name, UUID.randomUUID(), 0.5f, 0.5f);
        this.owner = owner;
    }

    /** The direction normalised, times the speed; the random divergence is left out. */
    public void method_7485(double x, double y, double z, float power, float uncertainty) {
        velocity = new class_243(x, y, z).method_1029().method_1021(power);
    }

    @Override protected void method_5652(class_2487 nbt) { }
    @Override protected void method_5749(class_2487 nbt) { }
}
