/*
 * Server-side dispatch for both ability keys. Each method reads the player's class data and stops
 * with a message when there is no class or a cooldown is running. Otherwise it calls the matching
 * ability class and, only if that call returns true, starts a cooldown and announces the
 * activation. Both methods read and write the same cooldown counter, so using either ability
 * blocks the other until the counter runs out.
 */
package com.garsalia.originclasses.ability;

import com.garsalia.originclasses.playerclass.ClassManager;
import com.garsalia.originclasses.playerclass.PlayerClass;
import com.garsalia.originclasses.playerclass.PlayerClassData;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class AbilityHandler {

    public static void activateAbility(class_3222 player) {
        PlayerClassData data = ClassManager.getOrCreate(player);
        PlayerClass playerClass = data.getPlayerClass();

        if (playerClass == null) {
            player.method_7353(
                    class_2561.method_43470("❌ You don't have a class! Use /class select")
                            .method_27692(class_124.field_1061),
                    false
            );
            return;
        }

        if (data.isOnCooldown()) {
            // This floors to whole seconds, so 45 ticks left reads as "2s remaining".
            int seconds = data.getCooldownTicks() / 20;
            player.method_7353(
                    class_2561.method_43470("⏱ Ability on cooldown: " + seconds + "s remaining")
                            .method_27692(class_124.field_1054),
                    true
            );
            return;
        }

        // A switch expression over the enum must cover every constant. Adding a PlayerClass
        // constant makes this switch and the secondary one fail to compile until each has a case
        // for it.
        boolean success = switch (playerClass) {
            case WARRIOR   -> WarriorAbility.activate(player);
            case ARCHER    -> ArcherAbility.activate(player);
            case MAGE      -> MageAbility.activate(player);
            case ASSASSIN  -> AssassinAbility.activate(player);
        };

        // A false result leaves the cooldown untouched and sends nothing. AssassinAbility returns
        // false, for example, when the spot behind its target is blocked.
        if (success) {
            data.startCooldown();
            player.method_7353(
                    class_2561.method_43470("✨ " + playerClass.getAbilityName() + " activated!")
                            .method_27692(class_124.field_1060),
                    true
            );
        }
    }

    public static void activateSecondaryAbility(class_3222 player) {
        PlayerClassData data = ClassManager.getOrCreate(player);
        PlayerClass playerClass = data.getPlayerClass();

        if (playerClass == null) {
            player.method_7353(
                    class_2561.method_43470("❌ You don't have a class! Use /class select")
                            .method_27692(class_124.field_1061),
                    false
            );
            return;
        }

        if (data.isOnCooldown()) {
            int seconds = data.getCooldownTicks() / 20;
            player.method_7353(
                    class_2561.method_43470("⏱ Ability on cooldown: " + seconds + "s remaining")
                            .method_27692(class_124.field_1054),
                    true
            );
            return;
        }

        boolean success = switch (playerClass) {
            case WARRIOR   -> WarriorSecondaryAbility.activate(player);
            case ARCHER    -> ArcherSecondaryAbility.activate(player);
            case MAGE      -> MageSecondaryAbility.activate(player);
            case ASSASSIN  -> AssassinSecondaryAbility.activate(player);
        };

        if (success) {
            // This sets the counter to the class's secondary length instead of calling
            // startCooldown, so the two abilities can have different cooldowns.
            data.setCooldownTicks(playerClass.getSecondaryCooldownTicks());
            player.method_7353(
                    class_2561.method_43470("✨ " + playerClass.getSecondaryAbilityName() + " activated!")
                            .method_27692(class_124.field_1060),
                    true
            );
        }
    }
}
