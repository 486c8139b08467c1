// Stand-in for Minecraft's InputUtil, with its key types.
package net.minecraft;

public class class_3675 {
    public enum class_307 { field_1668 }
}
