// Stand-in for Minecraft's PlayerManager: the online players and their saved data. Joining reads
// the saved data before JOIN fires; leaving fires DISCONNECT, then removes and saves the player.
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    public final Map<UUID, class_2487> savedData = new HashMap<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    public List<class_3222> method_14571() { return players; }

    public void connect(class_3222 player) {
        class_2487 nbt = savedData.get(player.method_5667());
        if (nbt != null) player.method_5749(nbt);
        players.add(player);
        server.world.entities.add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), payload -> ServerPlayNetworking.send(player, payload), server);
    }

    public void disconnect(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), server);
        players.remove(player);
        server.world.entities.remove(player);
        save(player);
    }

    public void save(class_3222 player) {
        class_2487 nbt = new class_2487();
        player.method_5652(nbt);
        savedData.put(player.method_5667(), nbt);
    }
}
