// Stand-in for Fabric API's ServerPlayConnectionEvents: JOIN once the player is in the game,
// DISCONNECT as the connection closes, before the player is removed and saved.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>(callbacks -> (handler, sender, server) ->
            callbacks.forEach(c -> c.onPlayReady(handler, sender, server)));
    public static final Event<Disconnect> DISCONNECT = new Event<>(callbacks -> (handler, server) ->
            callbacks.forEach(c -> c.onPlayDisconnect(handler, server)));

    public interface Join { void onPlayReady(class_3244 handler, PacketSender sender, MinecraftServer server); }
    public interface Disconnect { void onPlayDisconnect(class_3244 handler, MinecraftServer server); }
}
