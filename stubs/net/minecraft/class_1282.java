// Stand-in for Minecraft's DamageSource: its kind, the direct entity and the responsible one.
package net.minecraft;

public class class_1282 {
    final String name;
    private final class_1297 source, attacker;

    class_1282(String name, class_1297 source, class_1297 attacker) {
        this.name = name;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1297 method_5529() { return attacker; }
    public class_1297 method_5526() { return source; }
}
