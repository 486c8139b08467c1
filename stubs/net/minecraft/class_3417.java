// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14600 = new class_3414("entity.arrow.shoot");
    public static final class_3414 field_14733 = new class_3414("entity.ravager.roar");
    public static final class_3414 field_14879 = new class_3414("entity.enderman.teleport");
    public static final class_3414 field_14908 = new class_3414("entity.evoker.prepare_attack");
    public static final class_3414 field_15013 = new class_3414("item.firecharge.use");
    public static final class_3414 field_15081 = new class_3414("block.glass.break");
    public static final class_3414 field_15150 = new class_3414("item.shield.block");
    public static final class_6880.class_6883<class_3414> field_15152 =
            new class_6880.class_6883<>("entity.generic.explode", new class_3414("entity.generic.explode"));
}
