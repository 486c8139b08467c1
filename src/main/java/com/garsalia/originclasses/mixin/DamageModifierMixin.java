/*
 * Rescales the float damage argument of class_1309's damage method before its body runs. The
 * attacker's class bonus is applied first, then the defender's class modifier, and both multiply
 * the same value. For example, a WARRIOR direct hit of 10 on a MAGE player becomes 10 × 1.2 = 12,
 * then 12 × 1.2 = 14.4.
 */
package com.garsalia.originclasses.mixin;

import com.garsalia.originclasses.ModEvents;
import com.garsalia.originclasses.playerclass.ClassManager;
import com.garsalia.originclasses.playerclass.PlayerClass;
import com.garsalia.originclasses.playerclass.PlayerClassData;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Applies class-based damage modifiers to incoming damage.
 * Uses HEAD injection + ModifyVariable to scale the damage float before
 * any health is subtracted.
 */
@Mixin(class_1309.class)
public abstract class DamageModifierMixin {

    @ModifyVariable(
            method = "damage",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0   // the float 'amount' argument
    )
    private float originclasses_modifyDamage(float amount, class_1282 source) {
        // This may be null or a non-player; the instanceof test below covers both, and then only
        // defender modifiers apply.
        class_1297 attacker = source.method_5529();
        // The mixin's static type is not the target class, so this is widened to Object to allow
        // the instanceof checks against class_1309 and class_3222 that the merged instance
        // satisfies at runtime.
        Object self = this;

        // ---- ATTACKER BONUSES ----
        if (attacker instanceof class_3222 attackerPlayer) {
            PlayerClassData data = ClassManager.getOrCreate(attackerPlayer);
            PlayerClass pc = data.getPlayerClass();
            if (pc != null) {
                switch (pc) {
                    case WARRIOR -> {
                        // +20 % direct-hit damage
                        if (source.method_5526() == attacker) {
                            amount *= 1.2f;
                        }
                    }
                    case ARCHER -> {
                        // +30 % projectile damage
                        if (source.method_5526() instanceof class_1676) {
                            amount *= 1.3f;
                            // headshot bonus: projectile is at or above head height
                            if (source.method_5526() != null && self instanceof class_1309 target) {
                                double arrowY  = source.method_5526().method_23318();
                                // The head line is 85% of the target's height above its base. With
                                // Y 64 and height 1.8, headY is 65.53, and a projectile at 65.6
                                // qualifies. That gives 1.3 × 1.25 = 1.625 in all, so 10 becomes
                                // 16.25.
                                double headY   = target.method_23318() + target.method_17682() * 0.85;
                                if (arrowY >= headY) {
                                    amount *= 1.25f; // extra 25 % on headshot
                                }
                            }
                        }
                    }
                    case ASSASSIN -> {
                        // +40 % backstab damage when hitting from behind
                        if (source.method_5526() == attacker && self instanceof class_1309 target) {
                            // Whether the hit counts as from behind is decided entirely by
                            // ModEvents.isBackstab.
                            if (ModEvents.isBackstab(attackerPlayer, target)) {
                                amount *= 1.4f;
                            }
                        }
                    }
                    case MAGE -> {
                        // +30 % direct-hit damage
                        if (source.method_5526() == attacker) {
                            amount *= 1.3f;
                        }
                    }
                }
            }
        }

        // ---- DEFENDER MODIFIERS ----
        if (self instanceof class_3222 defenderPlayer) {
            // Defender modifiers apply to every damage source, including ones with no attacker.
            PlayerClassData defData = ClassManager.getOrCreate(defenderPlayer);
            if (defData.getPlayerClass() != null) {
                switch (defData.getPlayerClass()) {
                    case ASSASSIN -> amount *= 1.1f;   // takes 10 % more damage
                    case MAGE     -> amount *= 1.2f;   // takes 20 % more damage
                    // WARRIOR and ARCHER defenders take damage unchanged.
                    default       -> {}
                }
            }
        }
        return amount;
    }
}
