/*
 * Fires a fan of seven arrows from the player's position, then plays two sounds and spawns
 * particles. It always returns true, so AbilityHandler always starts the cooldown.
 */
package com.garsalia.originclasses.ability;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ArcherAbility {

    // Archer primary ability: shoots 7 arrows in a spread
    public static boolean activate(class_3222 player) {
        class_3218 world = player.method_51469();
        class_243 look = player.method_5828(1.0f);

        // Shoot 7 arrows in a cone spread
        for (int i = -3; i <= 3; i++) {
            class_1667 arrow = new class_1667(
                    world, player,
                    player.method_6030().method_7972(),
                    null
            );

            // Add spread
            double spreadAngle = (i * 5.0); // 5 degrees apart
            // i runs from -3 to 3, so the angles go from -15 to +15 degrees in 5-degree steps.
            double radians = Math.toRadians(spreadAngle);
            // These two lines rotate the look vector's x and z about the vertical axis, keeping
            // its horizontal length. Example: a look of (0, 0, 1) with i = 1 gives about (-0.087,
            // 0, 0.996), five degrees off the centre arrow.
            double newX = look.field_1352 * Math.cos(radians) - look.field_1350 * Math.sin(radians);
            double newZ = look.field_1352 * Math.sin(radians) + look.field_1350 * Math.cos(radians);

            arrow.method_5814(
                    player.method_23317(),
                    player.method_23320() - 0.1,
                    player.method_23321()
            );

            // The vertical part is the unrotated look y plus 0.15, so every arrow in the fan
            // leaves slightly higher than the player is aiming.
            arrow.method_7485(
                    newX,
                    look.field_1351 + 0.15,
                    newZ,
                    2.5f,
                    2.0f
            );

            arrow.method_7438(2.5);
            arrow.field_7572 = class_1665.class_1666.field_7594;
            arrow.method_7463(new class_1293(
                    class_1294.field_5909, 60, 0, false, true, true));
            // Each arrow is fully set up before it is added to the world.
            world.method_8649(arrow);
        }

        // Sound
        world.method_43128(
                null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14600,
                class_3419.field_15248,
                1.5f, 0.8f
        );
        world.method_43128(
                null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15013,
                class_3419.field_15248,
                0.8f, 1.5f
        );

        world.method_14199(
                class_2398.field_11205,
                player.method_23317(), player.method_23320(), player.method_23321(),
                25, 1.0, 0.3, 1.0, 0.3
        );
        return true;
    }
}
