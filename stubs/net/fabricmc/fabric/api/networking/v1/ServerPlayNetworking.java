// Stand-in for Fabric API's ServerPlayNetworking: payloads to the client, and receivers of the
// client's payloads.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

import java.util.HashMap;
import java.util.Map;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().transfer(payload));
    }

    /** Sends a client payload over the connection to the server's receiver for its type. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void sendToServer(class_3222 player, T payload) {
        T received = PayloadTypeRegistry.playC2S().transfer(payload);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(received.method_56479());
        if (handler != null) handler.receive(received, new ServerContext(player, player.server));
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }

    public interface Context {
        class_3222 player();
        MinecraftServer server();
    }

    private record ServerContext(class_3222 player, MinecraftServer server) implements Context {}
}
