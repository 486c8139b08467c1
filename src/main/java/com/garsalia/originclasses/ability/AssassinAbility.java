package com.garsalia.originclasses.ability;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Teleports the player behind the closest living entity within a 16-block cube, or grants
 * invisibility if there is none.
 */
public class AssassinAbility {

    // Assassin primary ability: teleport behind the nearest living entity
    public static boolean activate(class_3222 player) {
        class_3218 world = player.method_51469();

        // Find nearest enemy within 16 blocks
        double searchRadius = 16.0;
        class_238 searchBox = new class_238(
                player.method_23317() - searchRadius, player.method_23318() - searchRadius, player.method_23321() - searchRadius,
                player.method_23317() + searchRadius, player.method_23318() + searchRadius, player.method_23321() + searchRadius
        );

        // The filter keeps living entities. It excludes players only when the method_7337 check on
        // them is true.
        List<class_1297> nearby = world.method_8333(player, searchBox,
                e -> e instanceof class_1309
                        && (!(e instanceof class_1657 pl) || !pl.method_7337()));

        // An empty search still counts as a success and starts the cooldown.
        if (nearby.isEmpty()) {
            // No target — just turn invisible
            player.method_6092(new class_1293(
                    class_1294.field_5905, 60, 0, false, false, true));
            world.method_14199(
                    class_2398.field_11237,
                    player.method_23317(), player.method_23318() + 1, player.method_23321(),
                    20, 0.5, 1.0, 0.5, 0.05
            );
            world.method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14879,
                    class_3419.field_15248,
                    1.0f, 1.5f
            );
            return true;
        }

        // Find nearest
        class_1297 closest = nearby.stream()
                .min(Comparator.comparingDouble(e -> e.method_5858(player)))
                .get();

        // Get target's horizontal look direction from its yaw alone, so a steep pitch does not
        // shorten it, and teleport behind them
        double targetYaw = Math.toRadians(closest.method_36454());
        class_243 targetLook = new class_243(-Math.sin(targetYaw), 0, Math.cos(targetYaw));
        // The destination is two blocks back along the target's horizontal look and at the
        // target's feet height.
        double behindX = closest.method_23317() - (targetLook.field_1352 * 2);
        double behindZ = closest.method_23321() - (targetLook.field_1350 * 2);
        double behindY = closest.method_23318();

        // The player is only moved where their box fits, so a wall or a narrow tunnel behind the
        // target makes the ability fail and no cooldown starts.
        if (!world.method_8587(player, player.method_5829().method_989(
                behindX - player.method_23317(), behindY - player.method_23318(), behindZ - player.method_23321()))) {
            return false;
        }

        world.method_14199(
                class_2398.field_11237,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                25, 0.5, 1.0, 0.5, 0.05
        );

        // Face the enemy from the spot behind it
        double dx = closest.method_23317() - behindX;
        double dz = closest.method_23321() - behindZ;
        // atan2 returns the angle from +X. Subtracting 90 converts it to the game's yaw, where 0
        // faces +Z. For example, a target directly along +Z gives 90 - 90 = 0.
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90);

        // An empty flag set makes the position absolute. The teleport carries the new yaw to the
        // client and keeps the player's pitch.
        player.method_48105(world, behindX, behindY, behindZ, Set.of(), yaw, player.method_36455());

        // Invisibility after teleport
        player.method_6092(new class_1293(
                class_1294.field_5905, 60, 0, false, false, true));

        world.method_14199(
                class_2398.field_11237,
                behindX, behindY + 1, behindZ,
                25, 0.5, 1.0, 0.5, 0.05
        );
        world.method_14199(
                class_2398.field_11249,
                behindX, behindY + 1, behindZ,
                15, 0.3, 0.5, 0.3, 0.1
        );

        world.method_43128(
                null,
                behindX, behindY, behindZ,
                class_3417.field_14879,
                class_3419.field_15248,
                1.0f, 1.5f
        );
        return true;
    }
}
