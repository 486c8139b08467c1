// Stand-in for Minecraft's MinecraftClient: the client of a single-player game. Each tick runs the
// queued tasks, then END_CLIENT_TICK. An open screen is drawn to a PNG under screenshots/ at GUI
// scale 2 of an 854x480 window.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static class_310 instance;
    public final class_327 textRenderer = new class_327();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public class_3222 player;
    public class_437 currentScreen;
    public int mouseX, mouseY;
    private int screenshots;

    public class_310() { instance = this; }

    public static class_310 getInstance() { return instance; }

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    public void method_1507(class_437 screen) {
        if (currentScreen != null) Main.out.println("[screen] closed " + currentScreen.title.getString());
        currentScreen = screen;
        if (screen != null) {
            screen.method_25423(this, 427, 240);
            Main.out.println("[screen] opened " + screen.title.getString());
            draw();
        }
    }

    /** Draws the open screen with the mouse where it is, and lists its buttons. */
    public void draw() {
        BufferedImage image = new BufferedImage(854, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.scale(2, 2);
        currentScreen.method_25394(new class_332(graphics), mouseX, mouseY, 0);
        graphics.dispose();
        Path file = FabricLoader.getInstance().getGameDir().resolve("screenshots/screen-" + ++screenshots + ".png");
        try {
            Files.createDirectories(file.getParent());
            ImageIO.write(image, "png", file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Main.out.println("[screen] drawn to " + file);
        for (class_364 child : currentScreen.method_25396()) Main.out.println("[screen]   button " + child);
    }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
