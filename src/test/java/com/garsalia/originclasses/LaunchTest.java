/*
 * Starts the game with only a quit line and checks that the config file was written with the
 * defaults and that the selection screen opened. It then inspects the game's loaded classes by
 * reflection to find each mixin method in its target class exactly once.
 */
package com.garsalia.originclasses;

import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LaunchTest {

    /** The launcher takes the entrypoints and the mixin config from fabric.mod.json. */
    @Test
    void loadsThroughFabricModJsonWithEveryMixinApplied() throws Exception {
        Game game = new Game();
        game.run("quit");
        String config = Files.readString(game.dir.resolve("config/originclasses.json"));
        assertTrue(config.contains("\"force_class_selection\": true"), config);
        assertTrue(config.contains("\"allow_class_change\": true"), config);
        assertTrue(config.contains("\"class_change_cooldown\": 60"), config);
        assertTrue(game.output.contains("[screen] opened Select Your Class"), game.output);

        // After run returns, the context class loader is taken as the game's, the same one Game
        // hands to hooks.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        String[][] targets = {{"net.minecraft.class_1753", "originclasses_modifyBowPullTime"},
                {"net.minecraft.class_1309", "originclasses_modifyDamage"},
                {"net.minecraft.class_1657", "originclasses_modifyMovementSpeed"},
                {"net.minecraft.class_3222", "originclasses_writeCustomData"},
                {"net.minecraft.class_3222", "originclasses_readCustomData"}};
        for (String[] target : targets) {
            // endsWith allows for a prefix on the merged name; a count of exactly one fails on a
            // missing method or a doubled one.
            long merged = Arrays.stream(loader.loadClass(target[0]).getDeclaredMethods())
                    .filter(m -> m.getName().endsWith(target[1])).count();
            assertEquals(1, merged, target[1] + " in " + target[0]);
        }
    }
}
