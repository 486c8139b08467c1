package com.garsalia.originclasses;

import net.fabricmc.loader.impl.Launcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Iterator;
import java.util.stream.Stream;

/**
 * Starts the game with the mod through the launcher, as the README's start command does, and plays
 * typed lines. A {@link Hook} among the lines runs between the lines around it, with the game's
 * class loader, for what a player cannot type.
 */
final class Game {
    /**
     * Each Game has its own temporary folder, so config, saved data and screenshots never carry
     * over between runs.
     */
    final Path dir;
    /**
     * Kept for callers that hold the Game and read the output after run.
     */
    String output;

    Game() {
        try {
            dir = Files.createTempDirectory("originclasses");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the config file before the game starts. */
    Game config(String json) throws IOException {
        // The config folder may not exist yet in a fresh directory.
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/originclasses.json"), json);
        return this;
    }

    interface Hook {
        void run(ClassLoader game) throws Exception;
    }

    static String play(Object... lines) throws Exception {
        // A fresh Game per call, so nothing carries over from another play.
        return new Game().run(lines);
    }

    /** Plays the lines as a player who has just taken the given class in creative mode. */
    static String as(String playerClass, Object... lines) throws Exception {
        // The class comes from /class change, so every run through here starts with the
        // class-change cooldown running.
        return play(Stream.concat(Stream.of("/gamemode creative", "/class change " + playerClass), Stream.of(lines)).toArray());
    }

    String run(Object... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream flushes each line and writes UTF-8, so the emoji in chat lines compare as
        // typed.
        Launcher.run(dir, new Lines(Arrays.asList(lines).iterator()), new PrintStream(out, true, StandardCharsets.UTF_8));
        return output = out.toString(StandardCharsets.UTF_8);
    }

    /** Fails unless the output holds each of the expected pieces. */
    static void assertShows(String output, String... expected) {
        for (String piece : expected) {
            if (!output.contains(piece)) throw new AssertionError("expected \"" + piece + "\" in:\n" + output);
        }
    }

    /** Fails if the output holds any of the pieces. */
    static void assertLacks(String output, String... unexpected) {
        for (String piece : unexpected) {
            if (output.contains(piece)) throw new AssertionError("unexpected \"" + piece + "\" in:\n" + output);
        }
    }

    /** How many times the piece stands in the output. */
    static int count(String output, String piece) {
        int times = 0;
        // Counts without overlap: the search resumes after the whole piece.
        for (int at = output.indexOf(piece); at >= 0; at = output.indexOf(piece, at + piece.length())) times++;
        return times;
    }

    /** The last status line of the named entity. */
    static String status(String output, String name) {
        // The " at " after the name keeps "a" from matching "ahead"; the last status wins.
        int at = output.lastIndexOf("[status] " + name + " at ");
        if (at < 0) throw new AssertionError("no status of " + name + " in:\n" + output);
        return output.substring(at, output.indexOf('\n', at));
    }

    /** Hands the game one line per read, so a hook runs just before the line after it. */
    private static final class Lines extends Reader {
        private final Iterator<Object> lines;

        Lines(Iterator<Object> lines) { this.lines = lines; }

        @Override
        public int read(char[] buffer, int offset, int length) throws IOException {
            if (!lines.hasNext()) return -1;
            Object line = lines.next();
            if (line instanceof Hook hook) {
                try {
                    // Runs with the thread's context loader, which the class comment names the
                    // game's loader.
                    hook.run(Thread.currentThread().getContextClassLoader());
                } catch (Exception e) {
                    // read may only throw IOException, so the hook's failure is wrapped.
                    throw new IOException(e);
                }
                // The hook still costs one empty line, so the game reads on to the next.
                line = "";
            }
            // Assumes the game's buffer fits the whole line; arraycopy throws if it does not.
            char[] chars = (line + "\n").toCharArray();
            System.arraycopy(chars, 0, buffer, offset, chars.length);
            return chars.length;
        }

        @Override
        public void close() { }
    }
}
