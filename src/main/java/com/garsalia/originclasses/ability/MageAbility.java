/*
 * Blasts every living entity within 5 blocks of the player. Damage falls off linearly with
 * distance, and each target is pushed horizontally away with a small lift. The method always
 * returns true, even when nothing is hit.
 */
package com.garsalia.originclasses.ability;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class MageAbility {

    // Mage primary ability: damages and knocks back nearby entities
    public static boolean activate(class_3222 player) {
        class_3218 world = player.method_51469();
        double radius = 5.0;

        class_238 box = new class_238(
                player.method_23317() - radius, player.method_23318() - radius, player.method_23321() - radius,
                player.method_23317() + radius, player.method_23318() + radius, player.method_23321() + radius
        );

        List<class_1297> entities = world.method_8333(player, box,
                e -> e instanceof class_1309 && e != player);

        // One damage source, built from the player, is shared by every hit.
        class_1282 source = player.method_48923().method_48831();

        for (class_1297 entity : entities) {
            if (entity instanceof class_1309 living) {
                double dist = entity.method_5858(player);
                // method_5858's result is compared against radius squared, which trims the search
                // cube to a sphere. Entities in the cube's corners, beyond 5 blocks, are skipped.
                if (dist <= radius * radius) {
                    // Damage based on distance
                    float damage = (float) (8.0 * (1.0 - Math.sqrt(dist) / radius));
                    // Damage is 8 at the player's position and 0 at the edge. A target 2 blocks
                    // away (dist 4) takes 8 × (1 − 2/5) = 4.8.
                    living.method_5643(source, damage);

                    // Knockback away from player
                    double dx = entity.method_23317() - player.method_23317();
                    double dz = entity.method_23321() - player.method_23321();
                    // Only horizontal distance is used here. When it is 0 the entity is straight
                    // above or below, so it gets no push and the division by zero is avoided.
                    double len = Math.sqrt(dx * dx + dz * dz);
                    if (len > 0) {
                        // The horizontal push has length 0.6 along the unit direction, plus 0.3
                        // upward. For example, dx = 3 and dz = 4 give len 5 and a push of (0.36,
                        // 0.3, 0.48).
                        living.method_5762(dx / len * 0.6, 0.3, dz / len * 0.6);
                        living.field_6037 = true;
                    }
                }
            }
        }

        // Particles
        world.method_14199(
                class_2398.field_11221,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                3, 0.5, 0.5, 0.5, 0.0
        );
        world.method_14199(
                class_2398.field_11208,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                50, 3.0, 2.0, 3.0, 0.2
        );
        world.method_14199(
                class_2398.field_11249,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                30, 2.0, 1.5, 2.0, 0.1
        );

        world.method_60511(
                null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15152,
                class_3419.field_15248,
                1.0f, 1.5f
        );

        world.method_43128(
                null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14908,
                class_3419.field_15248,
                1.0f, 1.2f
        );
        return true;
    }
}
