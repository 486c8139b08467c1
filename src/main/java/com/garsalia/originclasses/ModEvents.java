/*
 * Ties each player's ClassManager data to server connection, tick and damage events. A joining
 * player with no class is sent OpenClassScreenPayload when ModConfig.forceClassSelection is on,
 * and a player who has a class gets passives at once. After that, every server tick counts down
 * each online player's cooldown, reapplies passives on ticks divisible by 100 and shows any
 * remaining cooldown. On disconnect the player is passed to ClassManager.save. isBackstab is a
 * separate check on two entities' facings.
 */
package com.garsalia.originclasses;

import com.garsalia.originclasses.config.ModConfig;
import com.garsalia.originclasses.network.ModNetworking;
import com.garsalia.originclasses.playerclass.ClassManager;
import com.garsalia.originclasses.playerclass.PlayerClass;
import com.garsalia.originclasses.playerclass.PlayerClassData;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ModEvents {

    public static void register() {
        // Save player data on disconnect
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // The entry is kept: the server saves the leaving player after this event, and
            // PlayerDataMixin writes the class data from it then.
            class_3222 player = handler.method_32311();
            ClassManager.save(player);
        });

        // Open class selection if required + apply effects on join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            // The two checks below cover a player whose entry has no class yet. With
            // forceClassSelection off, that player stays classless, and AbilityHandler answers
            // their key presses with the no-class message.
            PlayerClassData data = ClassManager.getOrCreate(player);

            if (data.getPlayerClass() == null && ModConfig.forceClassSelection) {
                ServerPlayNetworking.send(player, new ModNetworking.OpenClassScreenPayload());
            }

            if (data.getPlayerClass() != null) {
                applyPassiveEffects(player, data.getPlayerClass());
            }
        });

        // Server tick — update cooldowns + passive effects
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                PlayerClassData data = ClassManager.getOrCreate(player);
                // This runs every tick for every online player, so cooldown counts are in server
                // ticks. The display below divides by 20 to get seconds.
                data.tickCooldown();

                // Apply passives every 5 seconds
                if (server.method_3780() % 100 == 0 && data.getPlayerClass() != null) {
                    applyPassiveEffects(player, data.getPlayerClass());
                }

                // Send cooldown actionbar
                if (data.getCooldownTicks() > 0) {
                    // Integer division floors the result. 39 ticks left shows 1s and 19 ticks
                    // shows 0s, so the bar reads 0s during the last second.
                    int seconds = data.getCooldownTicks() / 20;
                    player.method_7353(
                            class_2561.method_43470("⏱ Ability Cooldown: " + seconds + "s")
                                    .method_27692(class_124.field_1065),
                            true
                    );
                }
            }
        });

        // Damage hook: currently always allows the damage
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {

            if (source.method_5529() instanceof class_3222 attacker) {
                PlayerClassData data = ClassManager.getOrCreate(attacker);
                if (data.getPlayerClass() != null) {
                }
            }

            if (entity instanceof class_3222 player) {
                PlayerClassData data = ClassManager.getOrCreate(player);
                if (data.getPlayerClass() == PlayerClass.MAGE) {
                }
            }

            return true;
        });
    }

    /**
     * Callers check for null first, because switching on a null enum throws NullPointerException.
     * Only WARRIOR and ASSASSIN have cases, so ARCHER and MAGE pass through with no effect. The
     * 140 given to each effect is larger than the 100-tick interval at which the tick handler
     * reapplies passives.
     */
    public static void applyPassiveEffects(class_3222 player, PlayerClass playerClass) {
        switch (playerClass) {
            case WARRIOR -> {
                // Damage resistance passive
                player.method_6092(new class_1293(
                        class_1294.field_5907, 140, 0, false, false, false));
            }
            case ASSASSIN -> {
                // Speed passive
                player.method_6092(new class_1293(
                        class_1294.field_5904, 140, 0, false, false, true));
            }
        }
    }

    public static boolean isBackstab(class_1657 attacker, class_1309 target) {
        class_243 attackerLook = attacker.method_5828(1.0f).method_1029();
        class_243 targetLook   = target.method_5828(1.0f).method_1029();
        // Both vectors are normalized, so the dot product is the cosine of the angle between the
        // facings. It is 1 when both face the same way and 0 at right angles, and it exceeds 0.5
        // only within 60 degrees. Positions are not used.
        double dot = attackerLook.method_1026(targetLook);
        // Attacker is behind target if they face the same way (> 0.5)
        return dot > 0.5;
    }
}
