/*
 * Applies two status effects to every living entity other than the player inside a cube reaching 5
 * blocks each way, then shows particles and plays a sound. It always returns true.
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

public class MageSecondaryAbility {

    // Mage secondary ability: applies status effects to all nearby entities
    public static boolean activate(class_3222 player) {
        class_3218 world = player.method_51469();
        double radius = 5.0;

        class_238 box = new class_238(
                player.method_23317() - radius, player.method_23318() - radius, player.method_23321() - radius,
                player.method_23317() + radius, player.method_23318() + radius, player.method_23321() + radius
        );

        // No distance check follows this query. Unlike MageAbility, an entity in a cube corner, up
        // to about 8.7 blocks away, is affected too.
        List<class_1297> entities = world.method_8333(player, box,
                e -> e instanceof class_1309 && e != player);

        for (class_1297 entity : entities) {
            // The instanceof repeats the filter so the entity can be used as class_1309 for
            // method_6092. Each use puts both effects on every entity found.
            if (entity instanceof class_1309 living) {
                living.method_6092(new class_1293(
                        class_1294.field_5909, 60, 1, false, true, true));
                living.method_6092(new class_1293(
                        class_1294.field_5901, 60, 1, false, true, true));
            }
        }

        // Particles
        world.method_14199(
                class_2398.field_28013,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                40, 2.0, 1.0, 2.0, 0.1
        );

        world.method_43128(
                null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15081,
                class_3419.field_15248,
                1.0f, 1.5f
        );
        return true;
    }
}
