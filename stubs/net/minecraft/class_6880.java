// Stand-in for Minecraft's RegistryEntry: a registered value and its id.
package net.minecraft;

public interface class_6880<T> {
    String id();
    T value();

    record class_6883<T>(String id, T value) implements class_6880<T> {}
}
