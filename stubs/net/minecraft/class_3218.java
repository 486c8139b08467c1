// Stand-in for Minecraft's ServerWorld: spawns entities, prints particles, ticks its entities.
package net.minecraft;

import net.minecraft.client.main.Main;

import java.util.List;

public class class_3218 extends class_1937 {
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        Main.out.printf("[particles] %s x%d at %s%n", particle.id(), count, new class_243(x, y, z));
        // Returns count; Minecraft returns how many players got the particles.
        return count;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        Main.out.printf("[spawn] %s at %s velocity %s%n", entity.name, entity.method_19538(), entity.velocity);
        return true;
    }

    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) if (!entity.removed) entity.tick();
        entities.removeIf(e -> e.removed);
    }
}
