// Stand-in for Minecraft's KeyBinding: counts the presses of its key; wasPressed takes one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 implements Comparable<class_304> {
    public static final List<class_304> ALL = new ArrayList<>();
    private final String translationKey;
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** A key press counts once on every binding of that key. */
    public static void press(int code) {
        for (class_304 binding : ALL) if (binding.code == code) binding.timesPressed++;
    }

    /**
     * Sorts by key alone; Minecraft sorts by category first.
     */
    @Override public int compareTo(class_304 other) { return translationKey.compareTo(other.translationKey); }
}
