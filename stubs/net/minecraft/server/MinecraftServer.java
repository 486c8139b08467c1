// Stand-in for Minecraft's MinecraftServer: the integrated server of a single-player game. Each
// tick runs the queued tasks, ticks the world, then END_SERVER_TICK.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

public class MinecraftServer implements Executor {
    public final class_3218 world = new class_3218();
    private final class_3324 playerManager = new class_3324(this);
    public final class_2170 commandManager = new class_2170();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private int ticks;

    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }

    /**
     * Always queues the task, even from the server thread, where Minecraft's server may run it at
     * once.
     */
    @Override
    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        ticks++;
        world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Saves every online player. */
    public void stop() {
        for (class_3222 player : List.copyOf(playerManager.method_14571())) playerManager.save(player);
    }
}
