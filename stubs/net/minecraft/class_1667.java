// Stand-in for Minecraft's ArrowEntity: an arrow whose effects go to the entity it hits.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1667 extends class_1665 {
    private final List<class_1293> effects = new ArrayList<>();

    public class_1667(class_1937 world, class_1309 owner, class_1799 stack, class_1799 shotFrom) {
        super(world, "arrow", owner);
    }

    public void method_7463(class_1293 effect) { effects.add(effect); }

    @Override
    void onHit(class_1309 target) {
        effects.forEach(e -> target.method_6092(e.copy()));
    }
}
