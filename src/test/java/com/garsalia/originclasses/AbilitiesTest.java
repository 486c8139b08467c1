/*
 * Plays scripted games and checks the lines the game prints. Each test either takes a class
 * through `as`, which first switches to creative and changes class, or plays with no class through
 * `play`. It spawns named mobs at given coordinates, presses R or G, and then matches damage,
 * spawn, actionbar and sound lines and the last status line of a mob or the player. The nested
 * groups cover R and G; the rest cover the shared cooldown, refreshed passives and the range
 * limits of three abilities.
 */
package com.garsalia.originclasses;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import static com.garsalia.originclasses.Game.as;
import static com.garsalia.originclasses.Game.assertLacks;
import static com.garsalia.originclasses.Game.assertShows;
import static com.garsalia.originclasses.Game.count;
import static com.garsalia.originclasses.Game.status;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** The abilities on R and G, their shared cooldown and the passives. */
class AbilitiesTest {

    /**
     * Without a class, `play` runs only the given lines, so no /class change happens; the count of
     * two shows that G is refused as well as R.
     */
    @Test
    void withoutAClassBothKeysRefuse() throws Exception {
        String out = Game.play("press R", "press G");
        assertEquals(2, count(out, "[chat] ❌ You don't have a class! Use /class select"), out);
    }

    @Nested
    class PrimaryOnR {
        @Test
        void warriorBattleCryHurtsAndPushesNearbyMobs() throws Exception {
            // 6 * (1 - 2/5) = 3.6, and the Warrior's 20 % bonus on its own attacks makes 4.32.
            String out = as("warrior", "spawn a 0 0 2", "press R", "status");
            assertShows(out, "[damage] a took 4.32 (player)", "[actionbar] ✨ Battle Cry activated!", "[sound] entity.ravager.roar");
            // The player stands at the origin facing +z, so the mob two blocks ahead is pushed
            // along +z with 0.40 of lift. b at 4.8 blocks gets the same push below, so the shove
            // does not shrink with distance.
            assertShows(status(out, "a"), "velocity (0.00, 0.40, 0.70)");
        }

        @Test
        void archerRainOfArrowsSlowsTheMobItHits() throws Exception {
            String out = as("archer", "spawn a 0 0 2", "press R", "wait 3", "status");
            assertEquals(7, count(out, "[spawn] arrow"), out);
            assertShows(out, "[hit] arrow hit a", "[actionbar] ✨ Rain of Arrows activated!");
            assertShows(status(out, "a"), "slowness 1 (");
        }

        @Test
        void mageArcaneBurstDealsMagicDamageAndKnockback() throws Exception {
            String out = as("mage", "spawn a 0 0 2", "press R", "status");
            assertShows(out, "[damage] a took 4.80 (magic)", "[actionbar] ✨ Arcane Burst activated!");
            assertShows(status(out, "a"), "velocity (0.00, 0.30, 0.60)");
        }

        @Test
        void assassinShadowStepTeleportsBehindTheNearestMob() throws Exception {
            // The fifth spawn number is the mob's yaw. Yaw 90 faces -x in Minecraft, so two blocks
            // behind near is x = 3 + 2 = 5. The player lands there with the mob's yaw, and far,
            // ten blocks off, is passed over.
            String out = as("assassin", "spawn far 0 0 10", "spawn near 3 0 0 90", "press R", "status");
            assertShows(status(out, "Player"), "at (5.00, 0.00, -0.00) yaw 90.0", "invisibility 1 (");
        }
    }

    @Nested
    class SecondaryOnG {
        @Test
        void warriorShieldWallPushesMobsAheadWithoutDamage() throws Exception {
            String out = as("warrior", "spawn ahead 0 0 3", "spawn behind 0 0 -3", "press G", "status");
            assertShows(out, "[actionbar] ✨ Shield Wall activated!");
            assertLacks(out, "[damage]");
            assertShows(status(out, "ahead"), "velocity (0.00, 0.40, 1.00)");
            assertShows(status(out, "behind"), "velocity (0.00, 0.00, 0.00)");
        }

        @Test
        void archerVolleyShotSetsTheMobItHitsOnFire() throws Exception {
            String out = as("archer", "spawn a 0 0 2", "press G", "wait 3", "status");
            assertEquals(5, count(out, "[spawn] arrow"), out);
            assertShows(out, "[hit] arrow hit a", "[actionbar] ✨ Volley Shot activated!");
            // The status line prints the fire count followed by a space, so lacking "fire 0 "
            // means the hit left some fire time.
            assertLacks(status(out, "a"), "fire 0 ");
        }

        @Test
        void mageFrostNovaSlowsAndTiresMobsInTheBox() throws Exception {
            String out = as("mage", "spawn a 0 0 2", "press G", "status");
            assertShows(status(out, "a"), "slowness 2 (", "mining_fatigue 2 (");
        }

        @Test
        void assassinSmokeBombBlindsMobsNearbyAndSpeedsThePlayer() throws Exception {
            String out = as("assassin", "spawn near 0 0 3", "spawn far 0 0 7", "press G", "status");
            assertShows(status(out, "near"), "blindness 1 (");
            // far at seven blocks stays unblinded while near at three is blinded; the player's
            // speed 2 is above the Assassin's passive speed 1.
            assertLacks(status(out, "far"), "blindness");
            assertShows(status(out, "Player"), "speed 2 (");
        }
    }

    @Test
    void bothKeysShareTheCooldownShownOnTheActionBar() throws Exception {
        // wait counts ticks at 20 per second: 1200 clears the 60 s Battle Cry cooldown and 800
        // clears the 40 s Shield Wall one, so the last R fires again. Pressing R right after
        // Shield Wall reports 39s, the G timer, which shows that both keys share one cooldown.
        String out = as("warrior", "press R", "press R", "press G", "/class info", "wait 1200", "press G",
                "press R", "wait 800", "press R");
        assertShows(out, "[actionbar] ✨ Battle Cry activated!", "[actionbar] ⏱ Ability Cooldown: 59s",
                "[actionbar] ⏱ Ability Cooldown: 1s", "[chat]   ⏱ Currently on cooldown: 59s",
                "[actionbar] ✨ Shield Wall activated!", "[actionbar] ⏱ Ability Cooldown: 39s",
                "[actionbar] ⏱ Ability on cooldown: 39s remaining");
        assertEquals(2, count(out, "[actionbar] ⏱ Ability on cooldown: 59s remaining"), out);
        assertEquals(2, count(out, "[actionbar] ✨ Battle Cry activated!"), out);
    }

    @Test
    void passivesAreRefreshedSoTheyNeverLapse() throws Exception {
        assertShows(status(as("warrior", "wait 300", "status"), "Player"), "resistance 1 (");
        assertShows(status(as("assassin", "wait 300", "status"), "Player"), "speed 1 (");
        // The 13 just after the parenthesis pins the remaining time shown after leaving and
        // joining, not only that resistance is present.
        assertShows(status(as("warrior", "wait 200", "leave", "join", "status"), "Player"), "resistance 1 (13");
    }

    @Test
    void battleCryFallsOffWithDistanceAndSkipsTinyHits() throws Exception {
        // Closer than one block counts as one: 6 * 0.8 * 1.2; at 4.8 blocks 0.24 is under the 0.5 floor;
        // (4, 0, 4) is in the box but outside the 5-block sphere.
        String out = as("warrior", "spawn a 0 0 0.5", "spawn b 0 0 4.8", "spawn c 4 0 4", "press R", "status");
        assertShows(out, "[damage] a took 5.76 (player)");
        assertLacks(out, "[damage] b", "[damage] c");
        assertShows(status(out, "b"), "velocity (0.00, 0.40, 0.70)");
        assertShows(status(out, "c"), "velocity (0.00, 0.00, 0.00)");
    }

    @Test
    void arcaneBurstFallsOffToTheEdgeOfItsSphere() throws Exception {
        // The expected values agree with 8 * (1 - d / 5): 8 * 0.6 = 4.80 at 2 blocks and 8 * 0.2 =
        // 1.60 at 4, while c, about 5.66 blocks away, gets nothing.
        String out = as("mage", "spawn a 0 0 4", "spawn c 4 0 4", "press R", "status");
        assertShows(out, "[damage] a took 1.60 (magic)");
        assertLacks(out, "[damage] c");
    }

    @Test
    void shadowStepWithNoMobNearOnlyTurnsInvisible() throws Exception {
        String out = as("assassin", "spawn far 0 0 20", "press R", "status");
        assertShows(status(out, "Player"), "at (0.00, 0.00, 0.00) yaw 0.0", "invisibility 1 (");
        assertShows(out, "[actionbar] ✨ Shadow Step activated!");
    }
}
