/*
 * Gives one status effect to every living entity near the player and a different one to the
 * player, then shows particles and plays a sound. It always returns true, so the cooldown starts
 * even when nobody is nearby.
 */
package com.garsalia.originclasses.ability;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class AssassinSecondaryAbility {

    // Assassin secondary ability: affects nearby entities and speeds up the player
    public static boolean activate(class_3222 player) {
        class_3218 world = player.method_51469();
        double radius = 5.0;

        // The search area is a cube reaching 5 blocks each way, not a sphere. An entity near a
        // corner can be up to about 8.7 blocks away and still count.
        class_238 box = new class_238(
                player.method_23317() - radius, player.method_23318() - radius, player.method_23321() - radius,
                player.method_23317() + radius, player.method_23318() + radius, player.method_23321() + radius
        );

        List<class_1297> entities = world.method_8333(player, box,
                e -> e instanceof class_1309 && e != player);

        for (class_1297 entity : entities) {
            // This repeats the filter's type check to get the cast to class_1309 that method_6092
            // needs.
            if (entity instanceof class_1309 living) {
                living.method_6092(new class_1293(
                        class_1294.field_5919, 80, 0, false, true, true));
            }
        }

        player.method_6092(new class_1293(
                class_1294.field_5904, 80, 1, false, true, true));

        // Visual
        world.method_14199(
                class_2398.field_11237,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                40, 1.5, 1.0, 1.5, 0.1
        );

        world.method_60511(
                null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15152,
                class_3419.field_15248,
                0.8f, 0.7f
        );
        return true;
    }
}
