// Stand-in for Minecraft's NbtCompound: named values, compounds nested in compounds.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
    public class_2520 method_10566(String key, class_2520 element) { return values.put(key, element) instanceof class_2520 old ? old : null; }
    public boolean method_33133() { return values.isEmpty(); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10544(String key, long value) { values.put(key, value); }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    /**
     * Only an int put here reads back; Minecraft converts any stored number.
     */
    public int method_10550(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public long method_10537(String key) { return values.get(key) instanceof Long l ? l : 0L; }

    @Override public String toString() { return values.toString(); }
}
