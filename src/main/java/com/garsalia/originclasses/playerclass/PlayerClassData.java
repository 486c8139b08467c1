/*
 * Mutable state for one player: the chosen class (null for none), a primary cooldown counted in
 * ticks, mana kept within 0 to 100 by its setter, and a last-class-change value. toNbt and fromNbt
 * round-trip these under the keys "class", "cooldown", "mana" and "lastClassChange". When reading,
 * any key that is absent keeps its field's default.
 */
package com.garsalia.originclasses.playerclass;

import net.minecraft.class_2487;

public class PlayerClassData {
    private PlayerClass playerClass = null;
    private int cooldownTicks = 0;
    private int mana = 100;
    private long lastClassChange = 0;

    public PlayerClass getPlayerClass() { return playerClass; }
    public void setPlayerClass(PlayerClass playerClass) {
        this.playerClass = playerClass;
        // Switching class clears any running cooldown, so the new class's ability is ready at
        // once.
        this.cooldownTicks = 0;
    }

    public int getCooldownTicks() { return cooldownTicks; }
    public void setCooldownTicks(int ticks) { this.cooldownTicks = ticks; }
    /**
     * Starts the primary ability's cooldown; the secondary one sets its own through setCooldownTicks.
     * Without a class this does nothing.
     */
    public void startCooldown() {
        if (playerClass != null) {
            this.cooldownTicks = playerClass.getCooldownTicks();
        }
    }
    public boolean isOnCooldown() { return cooldownTicks > 0; }
    /**
     * Each call removes one tick and stops at zero; a 1200-tick cooldown needs 1200 calls before
     * isOnCooldown turns false.
     */
    public void tickCooldown() { if (cooldownTicks > 0) cooldownTicks--; }

    public int getMana() { return mana; }
    /**
     * Clamps the value, so 150 becomes 100 and -5 becomes 0.
     */
    public void setMana(int mana) { this.mana = Math.max(0, Math.min(100, mana)); }

    public long getLastClassChange() { return lastClassChange; }
    public void setLastClassChange(long time) { this.lastClassChange = time; }

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        // With no class, no "class" key is written, so fromNbt leaves the class null.
        if (playerClass != null) {
            nbt.method_10582("class", playerClass.getId());
        }
        nbt.method_10569("cooldown", cooldownTicks);
        nbt.method_10569("mana", mana);
        nbt.method_10544("lastClassChange", lastClassChange);
        return nbt;
    }

    public static PlayerClassData fromNbt(class_2487 nbt) {
        PlayerClassData data = new PlayerClassData();
        if (nbt.method_10545("class")) {
            // An id that fromId does not recognise loads as null, meaning no class.
            data.playerClass = PlayerClass.fromId(nbt.method_10558("class"));
        }
        if (nbt.method_10545("cooldown")) {
            data.cooldownTicks = nbt.method_10550("cooldown");
        }
        if (nbt.method_10545("mana")) {
            data.mana = nbt.method_10550("mana");
        }
        if (nbt.method_10545("lastClassChange")) {
            data.lastClassChange = nbt.method_10537("lastClassChange");
        }
        return data;
    }
}
