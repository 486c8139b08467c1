package com.garsalia.originclasses.ability;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * WARRIOR SECONDARY — FORWARD SHOCKWAVE
 * Creates a wave of force traveling forward in the direction the player is facing.
 * All entities in a box-shaped area in front of the player are pushed back hard.
 * No damage — pure knockback.
 */
public class WarriorSecondaryAbility {

    /**
     * Pushes living entities in a 6×4×6 box centred 3 blocks ahead of the look direction. It deals
     * no damage and always returns true.
     */
    public static boolean activate(class_3222 player) {
        class_3218 world = player.method_51469();

        // The look vector includes pitch, so looking up or down moves the box up or down as well
        // as forward.
        class_243 dir    = player.method_5828(1.0F).method_1029(); // exactly where you look

        class_243 center = player.method_19538().method_1019(dir.method_1021(3.0));

        double halfWidth  = 3.0;
        double halfHeight = 2.0;

        // The box is axis-aligned and does not rotate with the facing. Its X and Z half-widths are
        // both 3, so it reaches from the player's position out to 6 blocks ahead.
        class_238 wallBox = new class_238(
                center.field_1352 - halfWidth,  center.field_1351 - halfHeight, center.field_1350 - halfWidth,
                center.field_1352 + halfWidth,  center.field_1351 + halfHeight, center.field_1350 + halfWidth
        );

        List<class_1297> entities = world.method_8333(
                player, wallBox, e -> e instanceof class_1309 && e != player
        );

        for (class_1297 entity : entities) {
            if (!(entity instanceof class_1309 living)) continue;

            // Direction from player to entity, cancelled of vertical so they go flat
            class_243 toEntity = living.method_19538().method_1020(player.method_19538());
            class_243 horiz    = new class_243(toEntity.field_1352, 0, toEntity.field_1350);

            // A near-zero horizontal offset means the entity stands on the player's column.
            // Normalising it would give NaN, so that entity is left unpushed.
            if (horiz.method_1027() > 0.0001) {
                // The push goes away from the player, not along the look direction, so entities at
                // the box edges scatter sideways.
                class_243 knockDir = horiz.method_1029();
                living.method_5762(knockDir.field_1352, 0.4, knockDir.field_1350);
                living.field_6037 = true;
            }
        }

        // Sound
        world.method_43128(null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15150,
                class_3419.field_15248, 1.0f, 0.8f);

        // Particles along the wall location
        world.method_14199(class_2398.field_11204,
                center.field_1352, center.field_1351 + 0.5, center.field_1350,
                30, halfWidth, 0.5, halfWidth, 0.05);

        return true;
    }
}
