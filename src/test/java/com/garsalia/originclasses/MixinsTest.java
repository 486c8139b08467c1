/*
 * Compares the damage, arrow and speed figures the game prints for each class against a player
 * with no class. It also checks that the class, its cooldown and the last change survive a leave
 * and join.
 */
package com.garsalia.originclasses;

import org.junit.jupiter.api.Test;

import java.util.Map;

import static com.garsalia.originclasses.Game.as;
import static com.garsalia.originclasses.Game.assertShows;
import static com.garsalia.originclasses.Game.status;

/** The four mixins at work in the game. */
class MixinsTest {

    @Test
    void punchesScaleByTheAttackersClass() throws Exception {
        assertShows(Game.play("spawn z 0 0 1", "attack z"), "[damage] z took 1.00 (player)");
        Map<String, String> damage = Map.of("warrior", "1.20", "mage", "1.30", "archer", "1.00", "assassin", "1.40");
        for (Map.Entry<String, String> entry : damage.entrySet()) {
            assertShows(as(entry.getKey(), "spawn z 0 0 1", "attack z"), "[damage] z took " + entry.getValue() + " (player)");
        }
    }

    @Test
    void assassinBackstabCountsOnlyFromBehind() throws Exception {
        // The fifth spawn number is the mob's yaw. At yaw 0 the mob faces +z, away from the player
        // at the origin, so the hit lands from behind; at 180 it faces the player and drops to the
        // base 1.00.
        assertShows(as("assassin", "spawn z 0 0 1 0", "attack z"), "[damage] z took 1.40 (player)");
        assertShows(as("assassin", "spawn z 0 0 1 180", "attack z"), "[damage] z took 1.00 (player)");
    }

    @Test
    void archerArrowsGetTheBowBonusAndTheHeadshotBonus() throws Exception {
        // A full draw flies at 3 for ceil(3 * 2) = 6; the arrow enters at 1.52, and the head starts
        // at 85 % of 1.95 above the mob's feet.
        assertShows(Game.play("spawn z 0 0 2", "shoot 20", "wait 2"), "[damage] z took 6.00 (arrow)");
        assertShows(as("archer", "spawn z 0 0 2", "shoot 20", "wait 2"), "[damage] z took 7.80 (arrow)");
        // Lowering the mob to y -0.3 moves the head's start to -0.3 + 0.85 * 1.95 = 1.36, below
        // the arrow's 1.52, so 7.80 * 1.25 gives 9.75. At y 0 the head starts at 1.66, so the
        // arrow hits the body for 6 * 1.3 = 7.80.
        assertShows(as("archer", "spawn z 0 -0.3 2", "shoot 20", "wait 2"), "[damage] z took 9.75 (arrow)");
    }

    @Test
    void defendersTakeMoreOrLessByClass() throws Exception {
        assertShows(Game.play("spawn z 0 0 1", "hurt 10 z"), "[damage] Player took 10.00 (mob)");
        assertShows(as("assassin", "spawn z 0 0 1", "hurt 10 z"), "[damage] Player took 11.00 (mob)");
        assertShows(as("mage", "spawn z 0 0 1", "hurt 10 z"), "[damage] Player took 12.00 (mob)");
        assertShows(as("warrior", "spawn z 0 0 1", "hurt 10 z"), "[damage] Player took 8.00 (mob)");
    }

    @Test
    void archerDrawsTheBowFaster() throws Exception {
        // 10 ticks drawn count as 13 for an Archer.
        assertShows(as("archer", "shoot 10"), "[spawn] arrow at (0.00, 1.52, 0.00) velocity (-0.00, -0.00, 1.72)");
        assertShows(as("warrior", "shoot 10"), "[spawn] arrow at (0.00, 1.52, 0.00) velocity (-0.00, -0.00, 1.25)");
    }

    @Test
    void warriorMovesTenPercentSlower() throws Exception {
        assertShows(status(as("warrior", "status"), "Player"), "speed 0.0900");
        assertShows(status(as("mage", "status"), "Player"), "speed 0.1000");
    }

    @Test
    void theClassItsCooldownAndLastChangeAreKeptInTheSavedData() throws Exception {
        // The manager's memory is emptied while the player is away, so only the saved data brings them back.
        Game.Hook forget = game -> ((Map<?, ?>) game.loadClass("com.garsalia.originclasses.playerclass.ClassManager")
                .getMethod("getAllData").invoke(null)).clear();
        String out = as("warrior", "press R", "leave", forget, "join", "/class info", "/gamemode creative", "/class change mage");
        // Only output after the player left is checked, so the Warrior info and both cooldowns
        // must come from the saved data.
        assertShows(out.substring(out.indexOf("[game] Player left")), "[chat] ═══ ⚔ Warrior ═══",
                "[chat]   ⏱ Currently on cooldown: 59s", "[chat] ⏱ Class change on cooldown: 59s remaining");
    }
}
