/*
 * Fires five arrows straight along the look direction, stacked vertically instead of fanned, then
 * plays a sound and spawns particles. It always returns true.
 */
package com.garsalia.originclasses.ability;

import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ArcherSecondaryAbility {

    // Archer secondary ability: shoots 5 burning arrows at once
    public static boolean activate(class_3222 player) {
        class_3218 world = player.method_51469();
        class_243 look = player.method_5828(1.0f);

        // Each pass raises the aim's y by 0.05 more than the last. i from 0 to 4 adds 0, 0.05,
        // 0.10, 0.15 and 0.20, so the top arrow climbs the most.
        for (int i = 0; i < 5; i++) {
            class_1667 arrow = new class_1667(
                    world, player,
                    player.method_6030().method_7972(),
                    null
            );

            // All five arrows start at the same point; only their launch vectors differ.
            arrow.method_5814(
                    player.method_23317(),
                    player.method_23320() - 0.1,
                    player.method_23321()
            );

            // Slight vertical offset for each arrow
            arrow.method_7485(
                    look.field_1352,
                    look.field_1351 + (0.05 * i),
                    look.field_1350,
                    3.0f,
                    0.5f
            );

            arrow.method_7438(2.0);
            // Unlike the primary ability, these arrows get a method_5639 call with 60 and no
            // status effect.
            arrow.method_5639(60.0f);
            arrow.field_7572 = class_1665.class_1666.field_7594;
            world.method_8649(arrow);
        }

        // Sound
        world.method_43128(
                null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14600,
                class_3419.field_15248,
                1.5f, 1.2f
        );

        world.method_14199(
                class_2398.field_11240,
                player.method_23317(), player.method_23320(), player.method_23321(),
                20, 0.5, 0.2, 0.5, 0.1
        );
        return true;
    }
}
