/*
 * Declares four packet payloads: three sent from client to server and one sent from server to
 * client. registerServerReceivers registers their codecs, then attaches receivers for the three
 * client-to-server payloads. Each receiver captures the player from the context and hands the work
 * to context.server().execute, so ability and class logic runs on the server thread. Class
 * selection checks the id, the class-change setting and the cooldown in that order. It then stores
 * the class and change time, saves, sends a class summary and applies passives.
 */
package com.garsalia.originclasses.network;

import com.garsalia.originclasses.ModEvents;
import com.garsalia.originclasses.OriginClasses;
import com.garsalia.originclasses.ability.AbilityHandler;
import com.garsalia.originclasses.config.ModConfig;
import com.garsalia.originclasses.playerclass.ClassManager;
import com.garsalia.originclasses.playerclass.PlayerClass;
import com.garsalia.originclasses.playerclass.PlayerClassData;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server-side packet registration and handling.
 */
public class ModNetworking {

    // ------------------------------------------------------------------
    // Packet identifiers
    // ------------------------------------------------------------------
    public static final class_2960 ABILITY_ACTIVATE_ID           = OriginClasses.id("ability_activate");
    public static final class_2960 SECONDARY_ABILITY_ACTIVATE_ID = OriginClasses.id("secondary_ability_activate");
    public static final class_2960 CLASS_SELECT_ID               = OriginClasses.id("class_select");
    /**
     * This is the only id used for a server-to-client payload; the other three are
     * client-to-server.
     */
    public static final class_2960 OPEN_CLASS_SCREEN_ID          = OriginClasses.id("open_class_screen");

    // ------------------------------------------------------------------
    // Payloads
    // ------------------------------------------------------------------

    /** Client → Server: request to activate the player's primary class ability. */
    public record AbilityActivatePayload() implements class_8710 {
        /**
         * The record carries no data, so its codec is built from one fixed empty instance.
         */
        public static final class_8710.class_9154<AbilityActivatePayload> ID =
                new class_8710.class_9154<>(ABILITY_ACTIVATE_ID);
        public static final class_9139<class_9129, AbilityActivatePayload> CODEC =
                class_9139.method_56431(new AbilityActivatePayload());
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    /** Client → Server: request to activate the player's secondary class ability. */
    public record SecondaryAbilityActivatePayload() implements class_8710 {
        public static final class_8710.class_9154<SecondaryAbilityActivatePayload> ID =
                new class_8710.class_9154<>(SECONDARY_ABILITY_ACTIVATE_ID);
        public static final class_9139<class_9129, SecondaryAbilityActivatePayload> CODEC =
                class_9139.method_56431(new SecondaryAbilityActivatePayload());
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    /** Client → Server: player picked a class in the selection screen. */
    public record ClassSelectPayload(String classId) implements class_8710 {
        public static final class_8710.class_9154<ClassSelectPayload> ID =
                new class_8710.class_9154<>(CLASS_SELECT_ID);
        /**
         * The writer and reader must handle fields in the same order; here only classId is sent.
         */
        public static final class_9139<class_9129, ClassSelectPayload> CODEC =
                class_9139.method_56438((payload, buf) -> buf.method_10814(payload.classId),
                                        buf -> new ClassSelectPayload(buf.method_19772()));
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    /** Server → Client: tell the client to open the class-selection screen. */
    public record OpenClassScreenPayload() implements class_8710 {
        public static final class_8710.class_9154<OpenClassScreenPayload> ID =
                new class_8710.class_9154<>(OPEN_CLASS_SCREEN_ID);
        public static final class_9139<class_9129, OpenClassScreenPayload> CODEC =
                class_9139.method_56431(new OpenClassScreenPayload());
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    // ------------------------------------------------------------------
    // Server-side registration
    // ------------------------------------------------------------------
    public static void registerServerReceivers() {
        // Register payload types
        PayloadTypeRegistry.playC2S().register(
                AbilityActivatePayload.ID, AbilityActivatePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(
                SecondaryAbilityActivatePayload.ID, SecondaryAbilityActivatePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(
                ClassSelectPayload.ID, ClassSelectPayload.CODEC);
        // Registered so the server can encode this payload; no receiver is attached to it in this
        // method.
        PayloadTypeRegistry.playS2C().register(
                OpenClassScreenPayload.ID, OpenClassScreenPayload.CODEC);

        // Primary ability
        ServerPlayNetworking.registerGlobalReceiver(
                AbilityActivatePayload.ID, (payload, context) -> {
                    // The player is taken from the context before the task is queued; execute then
                    // runs the ability call on the server thread.
                    class_3222 player = context.player();
                    context.server().execute(() ->
                            AbilityHandler.activateAbility(player));
                });

        // Secondary ability
        ServerPlayNetworking.registerGlobalReceiver(
                SecondaryAbilityActivatePayload.ID, (payload, context) -> {
                    class_3222 player = context.player();
                    context.server().execute(() ->
                            AbilityHandler.activateSecondaryAbility(player));
                });

        // Class select
        ServerPlayNetworking.registerGlobalReceiver(
                ClassSelectPayload.ID, (payload, context) -> {
                    class_3222 player = context.player();
                    context.server().execute(() -> {
                        // An id that fromId does not recognise yields null, and the player gets an
                        // error with no state changed.
                        PlayerClass selected = PlayerClass.fromId(payload.classId());
                        if (selected == null) {
                            player.method_7353(
                                    class_2561.method_43470("❌ Unknown class: " + payload.classId())
                                        .method_27692(class_124.field_1061), false);
                            return;
                        }

                        PlayerClassData data = ClassManager.getOrCreate(player);
                        // A player with no class yet may always pick one, even when
                        // allowClassChange is false.
                        if (data.getPlayerClass() != null && !ModConfig.allowClassChange) {
                            player.method_7353(
                                    class_2561.method_43470("❌ Class changes are disabled.")
                                        .method_27692(class_124.field_1061), false);
                            return;
                        }

                        // Cooldown guard
                        if (data.getPlayerClass() != null) {
                            // Cooldown is compared in ticks. With a cooldown of 60, the limit is
                            // 1200 ticks; a last change at 5000 and worldTime 5600 give timeSince
                            // 600, so the change is refused.
                            long worldTime  = player.method_51469().method_8510();
                            long timeSince  = worldTime - data.getLastClassChange();
                            long cooldown   = (long) ModConfig.classChangeCooldown * 20L;
                            // A stored last change of 0 or less skips the cooldown entirely.
                            if (timeSince < cooldown && data.getLastClassChange() > 0) {
                                // Integer division rounds down, so 610 ticks left reports 30s.
                                long remaining = (cooldown - timeSince) / 20;
                                player.method_7353(
                                        class_2561.method_43470("⏱ Class change on cooldown: "
                                                + remaining + "s remaining")
                                            .method_27692(class_124.field_1054), false);
                                return;
                            }
                        }

                        // Choosing the class already held also passes and restarts the cooldown.
                        // Class and timestamp are both set before save so the stored record
                        // includes them.
                        data.setPlayerClass(selected);
                        data.setLastClassChange(player.method_51469().method_8510());
                        ClassManager.save(player);

                        // Welcome info
                        player.method_7353(
                                class_2561.method_43470("✅ You are now a " + selected.getIcon()
                                        + " " + selected.getDisplayName() + "!")
                                    .method_27692(class_124.field_1060), false);
                        // Empty messages act as spacer lines between sections of the summary.
                        player.method_7353(class_2561.method_43470("").method_27692(class_124.field_1080), false);
                        player.method_7353(
                                class_2561.method_43470("§6§l" + selected.getDisplayName() + " Class Info:")
                                    .method_27692(class_124.field_1065), false);
                        player.method_7353(class_2561.method_43470("§7Passives:"), false);
                        // One indented line is sent per passive string; an empty list leaves just
                        // the header.
                        for (String passive : selected.getPassives()) {
                            player.method_7353(class_2561.method_43470("  §a• " + passive), false);
                        }
                        player.method_7353(
                                class_2561.method_43470("§7Primary: §b" + selected.getAbilityName()), false);
                        player.method_7353(
                                class_2561.method_43470("  §7" + selected.getAbilityDesc()), false);
                        // The (R) and (G) labels are plain text in the message; nothing here binds
                        // keys.
                        player.method_7353(
                                class_2561.method_43470("  §7Cooldown: §e" + selected.getCooldownSeconds()
                                        + "s (R)"), false);
                        player.method_7353(class_2561.method_43470(""), false);
                        player.method_7353(
                                class_2561.method_43470("§7Secondary: §b" + selected.getSecondaryAbilityName()), false);
                        player.method_7353(
                                class_2561.method_43470("  §7" + selected.getSecondaryAbilityDesc()), false);
                        player.method_7353(
                                class_2561.method_43470("  §7Cooldown: §e" + selected.getSecondaryCooldownSeconds()
                                        + "s (G)"), false);

                        // Apply passives
                        ModEvents.applyPassiveEffects(player, selected);
                    });
                });
    }
}
