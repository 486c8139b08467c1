// Stand-in for Minecraft's World: its entities, time and sounds; it has no blocks.
package net.minecraft;

import net.minecraft.client.main.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    final class_8109 damageSources = new class_8109();
    long time;

    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Prints the sound instead of sending it to players near the point; category, volume and
        // pitch are ignored.
        Main.out.printf("[sound] %s at %s%n", sound.id(), new class_243(x, y, z));
    }

    public void method_60511(class_1657 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_43128(source, x, y, z, sound.value(), category, volume, pitch);
    }

    public long method_8510() { return time; }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream().filter(e -> e != except && !e.removed && box.intersects(e.box()) && predicate.test(e)).toList();
    }

    /** The stand-in world has no blocks, so no box collides with one. */
    public boolean method_8587(class_1297 entity, class_238 box) { return true; }

    public boolean method_8649(class_1297 entity) { return false; }
}
