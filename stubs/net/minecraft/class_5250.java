// Stand-in for Minecraft's MutableText: a literal string and its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String string;
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(String string) { this.string = string; }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }

    @Override public String getString() { return string; }
    @Override public String toString() { return string; }
}
