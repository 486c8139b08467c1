// Stand-in for Minecraft's PersistentProjectileEntity: flies by its velocity under gravity and
// hits the first living entity whose box it enters, for ceil(speed * damage).
package net.minecraft;

import net.minecraft.client.main.Main;

public abstract class class_1665 extends class_1676 {
    private double damage = 2.0;
    public class_1666 field_7572 = class_1666.field_7592;
    private int age;

    protected class_1665(class_1937 world, String name, class_1297 owner) {
        super(world, name, owner);
    }

    public void method_7438(double damage) { this.damage = damage; }

    @Override
    void tick() {
        super.tick();
        class_243 from = method_19538();
        for (int step = 1; step <= 10; step++) {
            class_243 at = from.method_1019(velocity.method_1021(step / 10.0));
            for (class_1297 entity : world.entities) {
                if (entity instanceof class_1309 target && entity != owner && !entity.removed && entity.box().contains(at)) {
                    method_5814(at.field_1352, at.field_1351, at.field_1350);
                    hit(target);
                    return;
                }
            }
        }
        class_243 to = from.method_1019(velocity);
        method_5814(to.field_1352, to.field_1351, to.field_1350);
        velocity = velocity.method_1020(new class_243(0, 0.05, 0));
        if (++age >= 100) removed = true;
    }

    private void hit(class_1309 target) {
        removed = true;
        Main.out.printf("[hit] %s hit %s at %s%n", name, target.name, method_19538());
        if (fireTicks > 0) target.method_5639(5);
        target.method_5643(world.damageSources.arrow(this, owner), (float) Math.ceil(Math.sqrt(velocity.method_1027()) * damage));
        onHit(target);
    }

    void onHit(class_1309 target) {
    }

    public enum class_1666 {
        field_7592, field_7594
    }
}
