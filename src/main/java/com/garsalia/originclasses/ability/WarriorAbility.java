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

/**
 * WARRIOR PRIMARY — SHOCKWAVE BURST
 * Sends a shockwave outward in all directions from the player.
 * All entities within 5 blocks take damage that scales inversely with distance
 * (closer = more damage, farther = less damage) AND are knocked back.
 *
 * Damage formula: 6 * (1 - max(1, distance) / RADIUS)
 *   At 1 block  → 4.8 hp
 *   At 3 blocks → 2.4 hp
 *   At 5 blocks → 0 hp
 */
public class WarriorAbility {

    /**
     * Hits every living entity within a 5-block sphere around the player, except the player, with
     * damage that falls off with distance, then pushes each one outward. Always returns true, so a
     * call never reports failure.
     */
    public static boolean activate(class_3222 player) {
        class_3218 world = player.method_51469();

        double radius = 5.0;
        class_238 searchBox = new class_238(
                player.method_23317() - radius, player.method_23318() - radius, player.method_23321() - radius,
                player.method_23317() + radius, player.method_23318() + radius, player.method_23321() + radius
        );

        // The box query only narrows the search. The sphere test inside the loop drops entities
        // that sit in the cube's corners, farther than 5 blocks away.
        List<class_1297> entities = world.method_8333(
                player, searchBox, e -> e instanceof class_1309 && e != player
        );

        class_1282 source = player.method_48923().method_48802(player);

        for (class_1297 entity : entities) {
            if (!(entity instanceof class_1309 living)) continue;

            // Actual 3D distance from player to entity
            double distSq    = living.method_5858(player);
            // Only entities inside the sphere, not the box corners
            if (distSq > radius * radius) continue;
            // Square root is taken only after the squared-distance check, so entities that fail
            // the check never pay for it.
            double dist      = Math.sqrt(distSq);

            // Clamp distance to minimum of 1 so the maths stays sane
            double scaleDist = Math.max(1.0, dist);

            // Linear falloff down to 0 damage at RADIUS blocks
            double fraction  = 1.0 - (scaleDist / radius);
            // Peak damage is 6 scaled by the falloff. At 1 block or closer it is 6 × 0.8 = 4.8, at
            // 2.5 blocks it is 3.0, and at 5 blocks it is 0. Because of the clamp, full 6 damage
            // is never dealt.
            float  damage    = (float)(6.0 * fraction);

            // Damage reaches 0.5 at about 4.58 blocks, so entities beyond that take no hit but are
            // still knocked back.
            if (damage > 0.5f) { // skip imperceptibly tiny hits
                living.method_5643(source, damage);
            }

            // Shockwave knockback — push away from player
            double dx  = living.method_23317() - player.method_23317();
            // Knockback is horizontal only. The vertical gap is ignored, so an entity above or
            // below the player is pushed sideways, not up or down.
            double dz  = living.method_23321() - player.method_23321();
            double len = Math.sqrt(dx * dx + dz * dz);
            // An entity standing exactly on the player's X/Z has no direction to push along. It
            // would divide by zero, so it gets damage but no knockback.
            if (len > 0) {
                double strength = 0.7;
                living.method_5762(dx / len * strength, 0.4, dz / len * strength);
                // Marks the entity's velocity as changed so the new motion is sent to clients.
                living.field_6037 = true;
            }
        }

        // Sound cue at player position
        world.method_43128(null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14733,
                class_3419.field_15248, 1.0f, 1.0f);

        // --- Particle Effects ---
        // Single burst one block above the player's feet
        world.method_14199(class_2398.field_11221,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                1, 0, 0, 0, 0);

        // Spread of particles around the player
        // Send particles around originating from the player's position.
        world.method_14199(class_2398.field_11240,
                player.method_23317(), player.method_23318() + 0.5, player.method_23321(),
                40, 1.5, 1.0, 1.5, 0.05);

        return true;
    }
}
