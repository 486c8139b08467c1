/*
 * Checks the class selection screen and the /class command by playing typed lines and matching the
 * chat, screen and status lines the game prints, plus pixels of the saved screenshots. Config
 * cases write the file before a fresh Game runs, because the settings are read at start. The tests
 * take ticks at 20 per second, so wait 1200 spans a 60 s cooldown.
 */
package com.garsalia.originclasses;

import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import static com.garsalia.originclasses.Game.assertLacks;
import static com.garsalia.originclasses.Game.assertShows;
import static com.garsalia.originclasses.Game.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** First join, the class selection screen, and /class select, info and change. */
class ClassSessionTest {
    /**
     * These points fall inside the buttons. Warrior's button is drawn at (23, 181), 86 wide and 18
     * high, so (60, 190) lies within x 23 to 109 and y 181 to 199.
     */
    private static final String WARRIOR_BUTTON = "click 60 190", ARCHER_BUTTON = "click 150 190";

    @Test
    void firstJoinOpensTheScreenAndAPickSetsTheClass() throws Exception {
        Game game = new Game();
        String out = game.run("move 150 100", WARRIOR_BUTTON, "status");
        assertShows(out, "[screen] opened Select Your Class", "[screen]   button \"Warrior\" at (23, 181) 86x18",
                "[screen]   button \"Assassin\" at (317, 181) 86x18", "[screen] closed Select Your Class",
                "[chat] ✅ You are now a ⚔ Warrior!", "[chat] Warrior Class Info:", "[chat]   • Knockback resistance",
                "[chat]   Cooldown: 40s (G)", "effects [resistance 1 (");

        // The second drawing has the mouse over the Archer card: cards, buttons and the description show.
        BufferedImage png = ImageIO.read(game.dir.resolve("screenshots/screen-2.png").toFile());
        // Screenshots are drawn at twice the screen scale, so screen point (21, 178) is pixel (43,
        // 356); the mask drops alpha before comparing.
        assertEquals(0x1A1A2E, png.getRGB(2 * 21 + 1, 2 * 178) & 0xFFFFFF, "Warrior card background");
        assertEquals(0x2A2A40, png.getRGB(2 * 119 + 1, 2 * 178) & 0xFFFFFF, "hovered Archer card background");
        assertEquals(0x6F6F6F, png.getRGB(2 * 25, 2 * 183) & 0xFFFFFF, "Warrior button");
        boolean description = false;
        // Any non-black pixel on screen row 215, which is pixel row 430, counts as the description
        // text.
        for (int x = 0; x < png.getWidth(); x++) description |= (png.getRGB(x, 2 * 215) & 0xFFFFFF) != 0;
        assertTrue(description, "hovered card's description under the cards");
    }

    @Test
    void configIsHonouredAtTheNextStart() throws Exception {
        String noScreen = new Game().config("{\"force_class_selection\": false}").run("/class info");
        assertLacks(noScreen, "[screen] opened");
        assertShows(noScreen, "[chat] ❌ You haven't selected a class yet! Use /class select");

        String noChange = new Game().config("{\"allow_class_change\": false}").run(WARRIOR_BUTTON, "/class select", ARCHER_BUTTON);
        assertShows(noChange, "You are now a ⚔ Warrior!", "[chat] ❌ Class changes are disabled.");

        // A 2 s cooldown is 40 ticks, so after wait 40 the second pick goes through.
        String shortCooldown = new Game().config("{\"class_change_cooldown\": 2}").run(WARRIOR_BUTTON, "wait 40", "/class select", ARCHER_BUTTON);
        assertShows(shortCooldown, "You are now a 🏹 Archer!");

        // Unreadable JSON leaves the defaults in force, so the screen still opens.
        String broken = new Game().config("{\"force_class_selection\": fals").run("/class info");
        assertShows(broken, "[screen] opened Select Your Class");
    }

    @Test
    void pickingAgainWaitsForTheChangeCooldown() throws Exception {
        String out = Game.play(WARRIOR_BUTTON, "/class select", ARCHER_BUTTON, "wait 1200", "/class select", ARCHER_BUTTON);
        assertShows(out, "[chat] ⏱ Class change on cooldown: 59s remaining", "You are now a 🏹 Archer!");
        // There are three openings: the first join and each of the two /class select lines.
        assertEquals(3, count(out, "[screen] opened"), out);
    }

    @Test
    void anUnknownClassIdIsRefused() throws Exception {
        // No button offers an unknown id, so the hook sends the selection payload itself. The
        // classes are looked up through the game's class loader, and class_8710 is the payload
        // type that send takes.
        Game.Hook sendDruid = game -> {
            Object payload = game.loadClass("com.garsalia.originclasses.network.ModNetworking$ClassSelectPayload")
                    .getConstructor(String.class).newInstance("druid");
            game.loadClass("net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking")
                    .getMethod("send", game.loadClass("net.minecraft.class_8710")).invoke(null, payload);
        };
        String out = Game.play(sendDruid, "/class info");
        assertShows(out, "[chat] ❌ Unknown class: druid", "You haven't selected a class yet!");
    }

    @Test
    void classInfoShowsTheClassAndTheRunningCooldown() throws Exception {
        String out = Game.play("/class info", WARRIOR_BUTTON, "/class info", "press R", "/class info");
        assertShows(out, "[chat] ❌ You haven't selected a class yet! Use /class select", "[chat] ═══ ⚔ Warrior ═══",
                "[chat] Primary Ability: Battle Cry", "[chat]   Cooldown: 40 seconds (G)", "[chat]   ⏱ Currently on cooldown: 59s");
    }

    @Test
    void classChangeChecksCreativeThenConfigThenIdThenCooldown() throws Exception {
        // The lines walk the checks in the order the test name gives: refused in survival, then an
        // unknown id, then a good change, then the change cooldown on the next one. Suggestions
        // keep the listed order and filter by the typed prefix.
        String out = Game.play("/class change mage", "/gamemode creative", "/class change druid", "/class change mage",
                "/class change assassin", "suggest /class change ", "suggest /class change a", "status");
        assertShows(out, "[chat] ❌ Class changing is only available in Creative mode.",
                "[chat] ❌ Unknown class: druid", "[chat] Available: warrior, archer, mage, assassin",
                "[chat] ✅ Class changed to 🔮 Mage!", "[chat] ⏱ Class change on cooldown: 59s remaining",
                "[suggest] warrior archer mage assassin", "[suggest] archer assassin");

        String disabled = new Game().config("{\"allow_class_change\": false}").run("/gamemode creative", "/class change mage");
        assertShows(disabled, "[chat] ❌ Class changing is disabled on this server.");

        String passives = Game.play("/gamemode creative", "/class change assassin", "status");
        assertShows(passives, "Class changed to 🗡 Assassin!", "effects [speed 1 (");
    }
}
