// Stand-in for Minecraft's DamageSources.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48831() { return new class_1282("magic", null, null); }
    public class_1282 method_48802(class_1657 attacker) { return new class_1282("player", attacker, attacker); }
    public class_1282 mobAttack(class_1309 attacker) { return new class_1282("mob", attacker, attacker); }
    public class_1282 arrow(class_1665 arrow, class_1297 shooter) { return new class_1282("arrow", arrow, shooter); }
    public class_1282 generic() { return new class_1282("generic", null, null); }
}
