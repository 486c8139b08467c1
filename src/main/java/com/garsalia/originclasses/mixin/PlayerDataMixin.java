/*
 * Persists class data inside a class_3222's NBT by running at the end of its write and read
 * methods. Both directions key ClassManager by the player's method_5667() value and use the
 * "OriginClassData" entry. On read, that entry is wrapped again under the same key, so loadFromNbt
 * receives the shape saveToNbt produces.
 */
package com.garsalia.originclasses.mixin;

import com.garsalia.originclasses.playerclass.ClassManager;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects into ServerPlayerEntity to save/load OriginClass data through the
 * player's NBT methods (writeCustomDataToNbt / readCustomDataFromNbt).
 */
@Mixin(class_3222.class)
public abstract class PlayerDataMixin {

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void originclasses_writeCustomData(class_2487 nbt, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        class_2487 classData = ClassManager.saveToNbt(player.method_5667());
        // When method_33133() is true on the returned compound, no key is added to nbt.
        if (!classData.method_33133()) {
            nbt.method_10566("OriginClassData", classData.method_10562("OriginClassData"));
        }
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void originclasses_readCustomData(class_2487 nbt, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        // If the key is absent, ClassManager is not called, and whatever it already holds for this
        // player stays as is.
        if (nbt.method_10545("OriginClassData")) {
            class_2487 wrapper = new class_2487();
            wrapper.method_10566("OriginClassData", nbt.method_10562("OriginClassData"));
            ClassManager.loadFromNbt(player.method_5667(), wrapper);
        }
    }
}
