/*
 * Keeps one PlayerClassData per player UUID in a static map that every method here shares.
 * getOrCreate fills the map lazily, reading the entry stored under NBT_KEY in a compound when one
 * is there and otherwise starting from defaults. save, saveToNbt and loadFromNbt move entries to
 * and from compounds under that same key, and remove drops an entry.
 */
package com.garsalia.originclasses.playerclass;

import com.garsalia.originclasses.OriginClasses;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

public class ClassManager {
    private static final String NBT_KEY = "OriginClassData";
    private static final Map<UUID, PlayerClassData> playerData = new HashMap<>();

    public static void init() {
        OriginClasses.LOGGER.info("ClassManager initialized.");
    }

    public static PlayerClassData getOrCreate(class_3222 player) {
        UUID uuid = player.method_5667();
        // An entry is built only once per UUID; later calls return the same object, so changes to
        // it persist until remove is called.
        if (!playerData.containsKey(uuid)) {
            class_2487 persistentData = getPersistentData(player);
            if (persistentData.method_10545(NBT_KEY)) {
                playerData.put(uuid, PlayerClassData.fromNbt(persistentData.method_10562(NBT_KEY)));
            } else {
                playerData.put(uuid, new PlayerClassData());
            }
        }
        return playerData.get(uuid);
    }

    public static void save(class_3222 player) {
        UUID uuid = player.method_5667();
        if (playerData.containsKey(uuid)) {
            class_2487 persistentData = getPersistentData(player);
            persistentData.method_10566(NBT_KEY, playerData.get(uuid).toNbt());
        }
    }

    /**
     * Delegates to save for the single player passed in.
     */
    public static void saveAll(class_3222 player) {
        save(player);
    }

    public static void remove(UUID uuid) {
        playerData.remove(uuid);
    }

    // Returns a fresh, empty compound; it is not attached to the player.
    private static class_2487 getPersistentData(class_3222 player) {
        return new class_2487();
    }

    /**
     * Hands out the live map rather than a copy, so edits made through it change the manager's own
     * state.
     */
    public static Map<UUID, PlayerClassData> getAllData() {
        return playerData;
    }

    public static void loadFromNbt(UUID uuid, class_2487 nbt) {
        // Without the key, any existing entry for the UUID is left unchanged.
        if (nbt.method_10545(NBT_KEY)) {
            playerData.put(uuid, PlayerClassData.fromNbt(nbt.method_10562(NBT_KEY)));
        }
    }

    public static class_2487 saveToNbt(UUID uuid) {
        if (playerData.containsKey(uuid)) {
            class_2487 nbt = new class_2487();
            nbt.method_10566(NBT_KEY, playerData.get(uuid).toNbt());
            return nbt;
        }
        // An unknown UUID yields an empty compound, so feeding that result back to loadFromNbt
        // does nothing.
        return new class_2487();
    }
}
