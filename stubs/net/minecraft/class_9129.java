// Stand-in for Minecraft's RegistryByteBuf, the buffer type of play payloads.
package net.minecraft;

public class class_9129 extends class_2540 {
}
