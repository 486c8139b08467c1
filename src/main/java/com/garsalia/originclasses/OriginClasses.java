/*
 * Common entry point. It logs a start line, loads ModConfig, and then sets up ClassManager, the
 * server packet receivers, ClassCommand and the ModEvents hooks, in that order.
 */
package com.garsalia.originclasses;

import com.garsalia.originclasses.command.ClassCommand;
import com.garsalia.originclasses.config.ModConfig;
import com.garsalia.originclasses.network.ModNetworking;
import com.garsalia.originclasses.playerclass.ClassManager;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OriginClasses implements ModInitializer {

    public static final String MOD_ID = "originclasses";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Combines MOD_ID with the given path, so every identifier built this way shares one
     * namespace.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing OriginClasses!");

        ModConfig.load();
        ClassManager.init();
        ModNetworking.registerServerReceivers();
        ClassCommand.register();
        ModEvents.register();
    }
}
