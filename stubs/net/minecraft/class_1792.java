// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    public int getMaxUseTime(class_1799 stack, class_1309 user) { return 0; }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }
}
