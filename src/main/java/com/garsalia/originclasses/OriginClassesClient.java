/*
 * Client entry point. It registers two key bindings, R for the ability and G for the secondary,
 * and on every client tick turns their presses into empty payloads sent to the server, where
 * cooldowns are checked. It also answers the server's OpenClassScreenPayload by showing
 * ClassSelectionScreen.
 */
package com.garsalia.originclasses;

import com.garsalia.originclasses.client.ClassSelectionScreen;
import com.garsalia.originclasses.network.ModNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class OriginClassesClient implements ClientModInitializer {

    /**
     * Both key fields stay null until onInitializeClient assigns them.
     */
    public static class_304 abilityKey;
    public static class_304 secondaryAbilityKey;

    @Override
    public void onInitializeClient() {
        // Register key bindings
        abilityKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.originclasses.ability",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                "category.originclasses"
        ));

        secondaryAbilityKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.originclasses.secondary_ability",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                "category.originclasses"
        ));

        // Send ability packet when keys pressed
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping until method_1436 returns false sends one packet per true result, so several
            // presses between ticks are not merged into one.
            while (abilityKey.method_1436()) {
                ClientPlayNetworking.send(new ModNetworking.AbilityActivatePayload());
            }
            while (secondaryAbilityKey.method_1436()) {
                ClientPlayNetworking.send(new ModNetworking.SecondaryAbilityActivatePayload());
            }
        });

        // Open class selection screen from server
        ClientPlayNetworking.registerGlobalReceiver(
                ModNetworking.OpenClassScreenPayload.ID,
                (payload, context) -> {
                    // execute queues the screen change on the client's own task runner instead of
                    // opening the screen inside the receiver callback.
                    context.client().execute(() ->
                            context.client().method_1507(new ClassSelectionScreen())
                    );
                }
        );
    }
}
