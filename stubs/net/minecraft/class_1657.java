// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();

    protected class_1657(class_1937 world, String name, UUID uuid) {
        super(world, name, uuid, 0.6f, 1.8f);
    }

    public boolean method_7337() { return abilities.field_7477; }
    public class_1656 method_31549() { return abilities; }

    @Override
    public float method_6029() { return super.method_6029(); }

    @Override
    public String toString() { return String.format("%s speed %.4f", super.toString(), method_6029()); }
}
