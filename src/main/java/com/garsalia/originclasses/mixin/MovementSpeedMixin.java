/*
 * Cuts the float returned by class_1657's getMovementSpeed by 10% when the instance is a
 * class_3222 whose class is WARRIOR. Every other case returns the original value.
 */
package com.garsalia.originclasses.mixin;

import com.garsalia.originclasses.playerclass.ClassManager;
import com.garsalia.originclasses.playerclass.PlayerClass;
import com.garsalia.originclasses.playerclass.PlayerClassData;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applies Warrior's passive movement speed penalty (-10%).
 * Hooks into PlayerEntity.getMovementSpeed.
 */
@Mixin(class_1657.class)
public abstract class MovementSpeedMixin {

    @Inject(method = "getMovementSpeed", at = @At("RETURN"), cancellable = true)
    private void originclasses_modifyMovementSpeed(CallbackInfoReturnable<Float> cir) {
        // The this instance is tested as class_3222 because ClassManager.getOrCreate takes that
        // type; other class_1657 instances pass through untouched.
        if ((Object) this instanceof class_3222 serverPlayer) {
            PlayerClassData data = ClassManager.getOrCreate(serverPlayer);
            if (data.getPlayerClass() == PlayerClass.WARRIOR) {
                // For example, a base speed of 0.1 becomes 0.09.
                cir.setReturnValue(cir.getReturnValue() * 0.9f);
            }
        }
    }
}
