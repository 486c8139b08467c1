/*
 * Registers the /class command tree through Fabric's command registration event. The select
 * subcommand sends the executing player an OpenClassScreenPayload. The info subcommand prints the
 * player's class details and current ability cooldown to chat. The change subcommand switches
 * class directly, persists it with ClassManager.save and reapplies passives through ModEvents.
 * Info and change read player data through ClassManager.getOrCreate, and each executor returns 1
 * when it acts and 0 when it stops after an error message.
 */
package com.garsalia.originclasses.command;

import com.garsalia.originclasses.ModEvents;
import com.garsalia.originclasses.config.ModConfig;
import com.garsalia.originclasses.network.ModNetworking;
import com.garsalia.originclasses.playerclass.ClassManager;
import com.garsalia.originclasses.playerclass.PlayerClass;
import com.garsalia.originclasses.playerclass.PlayerClassData;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Register all class-related commands:
 *   /class select   – open the class selection GUI
 *   /class info     – show current class info
 *   /class change <class> – (creative only, if enabled in config) switch class
 */
public class ClassCommand {

    /**
     * Tab completion offers every PlayerClass id but does not restrict input, so an unknown word
     * still reaches the change executor and is rejected there through PlayerClass.fromId.
     */
    private static final SuggestionProvider<class_2168> CLASS_SUGGESTIONS = (ctx, builder) -> {
        for (PlayerClass pc : PlayerClass.values()) {
            builder.suggest(pc.getId());
        }
        return builder.buildFuture();
    };

    public static void register() {
        // The tree is built inside the callback, so it is attached to whichever dispatcher the
        // event passes in.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                    class_2170.method_9247("class")

                            // /class select  →  open GUI
                            .then(class_2170.method_9247("select")
                                    .executes(ctx -> {
                                        class_3222 player = ctx.getSource().method_9207();
                                        // Only sends the payload; no class data is read or changed
                                        // here.
                                        ServerPlayNetworking.send(player, new ModNetworking.OpenClassScreenPayload());
                                        return 1;
                                    })
                            )

                            // /class info  →  show stats
                            .then(class_2170.method_9247("info")
                                    .executes(ctx -> {
                                        class_3222 player = ctx.getSource().method_9207();
                                        // getOrCreate returns data even for a player with no
                                        // stored record. A null class in that data means none has
                                        // been chosen yet, and the command stops with 0.
                                        PlayerClassData data = ClassManager.getOrCreate(player);
                                        PlayerClass pc = data.getPlayerClass();

                                        if (pc == null) {
                                            player.method_7353(
                                                    class_2561.method_43470("❌ You haven't selected a class yet! Use /class select")
                                                            .method_27692(class_124.field_1061), false);
                                            return 0;
                                        }

                                        // Blank messages act as spacing. The § codes inside the
                                        // strings set colour and bold inline; for example, §6§l is
                                        // gold bold.
                                        player.method_7353(class_2561.method_43470(""), false);
                                        player.method_7353(
                                                class_2561.method_43470("§6§l═══ " + pc.getIcon() + " " + pc.getDisplayName() + " ═══"),
                                                false);
                                        player.method_7353(class_2561.method_43470(""), false);

                                        // Passives
                                        player.method_7353(class_2561.method_43470("§7§lPassives:"), false);
                                        // Sends one chat line per passive, in the order
                                        // getPassives returns them.
                                        for (String passive : pc.getPassives()) {
                                            player.method_7353(
                                                    class_2561.method_43470("  §a✦ " + passive), false);
                                        }

                                        player.method_7353(class_2561.method_43470(""), false);

                                        // Ability
                                        player.method_7353(
                                                class_2561.method_43470("§7§lPrimary Ability: §b" + pc.getAbilityName()),
                                                false);
                                        player.method_7353(
                                                class_2561.method_43470("  §7" + pc.getAbilityDesc()),
                                                false);
                                        player.method_7353(
                                                class_2561.method_43470("  §7Cooldown: §e" + pc.getCooldownSeconds() + " seconds (R)"),
                                                false);

                                        player.method_7353(class_2561.method_43470(""), false);

                                        // Secondary Ability
                                        player.method_7353(
                                                class_2561.method_43470("§7§lSecondary Ability: §b" + pc.getSecondaryAbilityName()),
                                                false);
                                        player.method_7353(
                                                class_2561.method_43470("  §7" + pc.getSecondaryAbilityDesc()),
                                                false);
                                        player.method_7353(
                                                class_2561.method_43470("  §7Cooldown: §e" + pc.getSecondaryCooldownSeconds() + " seconds (G)"),
                                                false);

                                        // Cooldown status
                                        if (data.isOnCooldown()) {
                                            // Integer division turns ticks into whole seconds, so
                                            // 39 ticks show as 1s and anything under 20 shows as
                                            // 0s.
                                            int seconds = data.getCooldownTicks() / 20;
                                            player.method_7353(class_2561.method_43470(""), false);
                                            player.method_7353(
                                                    class_2561.method_43470("  §c⏱ Currently on cooldown: " + seconds + "s"),
                                                    false);
                                        }

                                        return 1;
                                    })
                            )

                            // /class change <class>  →  creative-only switch
                            .then(class_2170.method_9247("change")
                                    .then(class_2170.method_9244("class", StringArgumentType.word())
                                            .suggests(CLASS_SUGGESTIONS)
                                            .executes(ctx -> {
                                                // The checks run in a fixed order: creative flag,
                                                // config switch, known id, then change cooldown. The
                                                // first check that fails messages the player and
                                                // returns 0 before any data is touched.
                                                class_3222 player = ctx.getSource().method_9207();
                                                String classId = StringArgumentType.getString(ctx, "class");

                                                // Must be in creative mode
                                                if (!player.method_31549().field_7477) {
                                                    player.method_7353(
                                                            class_2561.method_43470("❌ Class changing is only available in Creative mode.")
                                                                    .method_27692(class_124.field_1061), false);
                                                    return 0;
                                                }

                                                // Must be enabled in config
                                                if (!ModConfig.allowClassChange) {
                                                    player.method_7353(
                                                            class_2561.method_43470("❌ Class changing is disabled on this server.")
                                                                    .method_27692(class_124.field_1061), false);
                                                    return 0;
                                                }

                                                // A null from fromId is the only unknown-class
                                                // signal checked, and the typed id is echoed back in
                                                // the error.
                                                PlayerClass newClass = PlayerClass.fromId(classId);
                                                if (newClass == null) {
                                                    player.method_7353(
                                                            class_2561.method_43470("❌ Unknown class: " + classId)
                                                                    .method_27692(class_124.field_1061), false);
                                                    // This list is fixed text, separate from
                                                    // CLASS_SUGGESTIONS, which reads
                                                    // PlayerClass.values().
                                                    player.method_7353(
                                                            class_2561.method_43470("§7Available: warrior, archer, mage, assassin"),
                                                            false);
                                                    return 0;
                                                }

                                                // The cooldown applies only to players who already
                                                // have a class; a first pick through change skips
                                                // it.
                                                PlayerClassData data = ClassManager.getOrCreate(player);

                                                // Check class change cooldown
                                                if (data.getPlayerClass() != null) {
                                                    long worldTime = player.method_51469().method_8510();
                                                    long timeSinceChange = worldTime - data.getLastClassChange();
                                                    // Config gives the cooldown in seconds, and
                                                    // multiplying by 20 converts it to ticks to compare
                                                    // with the difference in world time. The cast to
                                                    // long happens before the multiplication.
                                                    long cooldownTicks = (long) ModConfig.classChangeCooldown * 20;

                                                    // A stored last-change time of 0 counts as never
                                                    // changed and bypasses the cooldown. Example: a 300s
                                                    // cooldown is 6000 ticks. With the last change at
                                                    // 1000 and world time 4000, 3000 ticks have passed,
                                                    // so the change is refused with (6000 - 3000) / 20 =
                                                    // 150s remaining, rounded down.
                                                    if (timeSinceChange < cooldownTicks && data.getLastClassChange() > 0) {
                                                        long remaining = (cooldownTicks - timeSinceChange) / 20;
                                                        player.method_7353(
                                                                class_2561.method_43470("⏱ Class change on cooldown: " + remaining + "s remaining")
                                                                        .method_27692(class_124.field_1054), false);
                                                        return 0;
                                                    }
                                                }

                                                // Class and timestamp are both set before save, so
                                                // they reach storage together. The timestamp is the
                                                // world time of this change and starts the next
                                                // cooldown.
                                                data.setPlayerClass(newClass);
                                                data.setLastClassChange(player.method_51469().method_8510());
                                                ClassManager.save(player);

                                                // The confirmation is sent once the change is saved,
                                                // and passive effects for newClass are reapplied
                                                // right after it.
                                                player.method_7353(
                                                        class_2561.method_43470("✅ Class changed to " + newClass.getIcon() + " " + newClass.getDisplayName() + "!")
                                                                .method_27692(class_124.field_1060), false);

                                                // Re-apply passives
                                                ModEvents.applyPassiveEffects(player, newClass);

                                                return 1;
                                            })
                                    )
                            )
            );
        });
    }
}
