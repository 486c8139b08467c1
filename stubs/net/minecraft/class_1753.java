// Stand-in for Minecraft's BowItem: letting go shoots an arrow as fast as the bow was drawn.
package net.minecraft;

public class class_1753 extends class_1792 {
    @Override
    public int getMaxUseTime(class_1799 stack, class_1309 user) { return 72000; }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        int i = getMaxUseTime(stack, user) - remainingUseTicks;
        float seconds = i / 20.0f;
        float progress = Math.min(1, (seconds * seconds + seconds * 2) / 3);
        if (progress < 0.1) return;
        class_1667 arrow = new class_1667(world, user, new class_1799(null, 1), stack);
        arrow.method_5814(user.method_23317(), user.method_23320() - 0.1, user.method_23321());
        class_243 look = user.method_5828(1.0f);
        arrow.method_7485(look.field_1352, look.field_1351, look.field_1350, progress * 3.0f, 1.0f);
        world.method_8649(arrow);
    }
}
