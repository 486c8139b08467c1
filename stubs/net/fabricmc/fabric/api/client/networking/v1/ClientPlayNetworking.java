// Stand-in for Fabric API's ClientPlayNetworking: payloads to the server, and receivers of the
// server's payloads.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

import java.util.HashMap;
import java.util.Map;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(class_8710 payload) {
        class_310 client = class_310.getInstance();
        if (client.player == null) throw new IllegalStateException("Cannot send packets when not in game!");
        ServerPlayNetworking.sendToServer(client.player, payload);
    }

    /** Hands a payload that arrived from the server to the receiver for its type. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        // Runs the handler at once on the calling thread, whereas Fabric runs play receivers on
        // the client thread.
        if (handler != null) handler.receive(payload, new ClientContext(class_310.getInstance()));
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }

    public interface Context { class_310 client(); }

    private record ClientContext(class_310 client) implements Context {}
}
