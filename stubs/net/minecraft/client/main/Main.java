// Stand-in for Minecraft's client main: one process holds the integrated server, the client and
// one player, and plays the player's typed lines. Each line is followed by one game tick: the
// client's, then the server's.
package net.minecraft.client.main;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2487;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_364;
import net.minecraft.server.MinecraftServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

public final class Main {
    public static PrintStream out = System.out;
    private static final UUID PLAYER = UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8));
    private static MinecraftServer server;
    private static class_310 client;

    public static void run(BufferedReader input, PrintStream output) throws IOException {
        out = output;
        server = new MinecraftServer();
        client = new class_310();
        join();
        tick();
        for (String line; (line = input.readLine()) != null && !line.strip().equals("quit"); ) {
            int ticks = 1;
            try {
                ticks = play(line.stripLeading(), line.strip().split("\\s+"));
            } catch (RuntimeException e) {
                out.println("[error] " + e);
            }
            for (int i = 0; i < ticks; i++) tick();
        }
        server.stop();
        out.println("[game] stopped");
    }

    private static void tick() {
        client.tick();
        server.tick();
    }

    private static void join() {
        class_3222 player = new class_3222(server, PLAYER);
        client.player = player;
        server.method_3760().connect(player);
        out.println("[game] Player joined");
    }

    /** Plays one typed line and returns how many ticks pass after it. */
    private static int play(String line, String[] a) {
        class_1937 world = server.world;
        switch (a[0]) {
            case "" -> { }
            case "suggest" -> out.println("[suggest] " + String.join(" ", server.commandManager.dispatcher
                    .getCompletionSuggestions(line.substring(7).stripLeading().replaceFirst("^/", ""), new class_2168(client.player))));
            case "press" -> class_304.press(Character.toUpperCase(a[1].charAt(0)));
            case "move", "click" -> {
                client.mouseX = Integer.parseInt(a[1]);
                client.mouseY = Integer.parseInt(a[2]);
                if (client.currentScreen == null) return 1;
                if (a[0].equals("click")) {
                    for (class_364 child : client.currentScreen.method_25396()) {
                        if (child.method_25402(client.mouseX, client.mouseY, 0)) return 1;
                    }
                } else client.draw();
            }
            case "wait" -> { return Integer.parseInt(a[1]); }
            case "spawn" -> {
                Mob mob = new Mob(world, a[1]);
                mob.method_48105(server.world, num(a[2]), num(a[3]), num(a[4]), Set.of(), a.length > 5 ? (float) num(a[5]) : 0, 0);
                world.method_8649(mob);
            }
            case "tp" -> {
                class_3222 player = player();
                player.method_48105(server.world, num(a[1]), num(a[2]), num(a[3]), Set.of(),
                        a.length > 5 ? (float) num(a[4]) : player.method_36454(), a.length > 5 ? (float) num(a[5]) : player.method_36455());
            }
            case "attack" -> mob(a[1]).method_5643(player().method_48923().method_48802(player()), 1);
            case "hurt" -> player().method_5643(a.length > 2 ? player().method_48923().mobAttack(mob(a[2]))
                    : player().method_48923().generic(), (float) num(a[1]));
            case "shoot" -> {
                class_1799 bow = new class_1799(new class_1753(), 1);
                bow.item.method_7840(bow, world, player(), 72000 - Integer.parseInt(a[1]));
            }
            case "status" -> {
                for (class_1297 entity : world.entities) if (entity instanceof class_1309) out.println("[status] " + entity);
            }
            case "leave" -> {
                server.method_3760().disconnect(player());
                client.player = null;
                out.println("[game] Player left");
            }
            case "join" -> join();
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown input: " + line);
                server.commandManager.execute(player(), line.substring(1));
            }
        }
        return 1;
    }

    private static double num(String text) { return Double.parseDouble(text); }

    private static class_3222 player() {
        if (client.player == null) throw new IllegalStateException("the player is not in the game");
        return client.player;
    }

    private static class_1309 mob(String name) {
        for (class_1297 entity : server.world.entities) {
            if (entity instanceof class_1309 living && !(entity instanceof class_1657) && entity.name.equals(name)) return living;
        }
        throw new IllegalArgumentException("no mob named " + name);
    }

    /** A mob: a living entity with 20 health that stands still. */
    private static final class Mob extends class_1309 {
        Mob(class_1937 world, String name) {
            super(world, name, UUID.randomUUID(), 0.6f, 1.95f);
        }

        @Override protected void method_5652(class_2487 nbt) { }
        @Override protected void method_5749(class_2487 nbt) { }
    }
}
