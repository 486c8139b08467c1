/*
 * Keeps the mod's settings in public static fields and mirrors them to a pretty-printed JSON file
 * named originclasses.json in the Fabric config directory. load() parses the file into a
 * ConfigData and copies each of its five fields into the statics. save() goes the other way: it
 * copies the statics into a new ConfigData and writes that out. The snake_case field names of
 * ConfigData are the JSON keys. Its initializers match the static defaults, so Gson leaves a key
 * that is absent from the file at that default.
 */
package com.garsalia.originclasses.config;

import com.garsalia.originclasses.OriginClasses;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("originclasses.json");

    public static boolean forceClassSelection = true;
    public static boolean allowClassChange = true;
    public static int classChangeCooldown = 60; // seconds
    public static boolean enableParticles = true;
    public static boolean enableManaSystem = false;

    /**
     * A missing file, a read error or a file that does not parse all end with save(), so the current
     * in-memory values (the defaults on first run) are written back to disk.
     */
    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                ConfigData data = GSON.fromJson(json, ConfigData.class);
                // An empty file makes fromJson return null, so the statics keep their current
                // values and the file is not rewritten, although the success message is still
                // logged.
                if (data != null) {
                    forceClassSelection = data.force_class_selection;
                    allowClassChange = data.allow_class_change;
                    // The cooldown is taken as written in seconds; the class-select handler
                    // multiplies it by 20 to get ticks.
                    classChangeCooldown = data.class_change_cooldown;
                    enableParticles = data.enable_particles;
                    enableManaSystem = data.enable_mana_system;
                }
                OriginClasses.LOGGER.info("Config loaded from {}", CONFIG_PATH);
            } catch (IOException | JsonParseException e) {
                OriginClasses.LOGGER.error("Failed to load config", e);
                save();
            }
        } else {
            save();
        }
    }

    public static void save() {
        try {
            ConfigData data = new ConfigData();
            data.force_class_selection = forceClassSelection;
            data.allow_class_change = allowClassChange;
            data.class_change_cooldown = classChangeCooldown;
            data.enable_particles = enableParticles;
            data.enable_mana_system = enableManaSystem;
            // Creates the config directory if it is missing, so the first write succeeds on a
            // fresh install.
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(data));
            OriginClasses.LOGGER.info("Config saved to {}", CONFIG_PATH);
        } catch (IOException e) {
            // Failures are only logged; callers get no signal that the file was not written.
            OriginClasses.LOGGER.error("Failed to save config", e);
        }
    }

    private static class ConfigData {
        boolean force_class_selection = true;
        boolean allow_class_change = true;
        int class_change_cooldown = 60;
        boolean enable_particles = true;
        boolean enable_mana_system = false;
    }
}
