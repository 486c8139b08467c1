package com.garsalia.originclasses.mixin;

import com.garsalia.originclasses.playerclass.ClassManager;
import com.garsalia.originclasses.playerclass.PlayerClass;
import com.garsalia.originclasses.playerclass.PlayerClassData;

import net.minecraft.class_1309;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Makes Archers draw their bow faster.
 * Targets the use-time value stored in BowItem.onStoppedUsing.
 */
@Mixin(class_1753.class)
public abstract class BowDrawSpeedMixin {

    /**
     * Scales the first stored int (the ticks the bow was drawn) for Archers,
     * so the bow reaches full pull sooner.
     */
    @ModifyVariable(
            method = "onStoppedUsing",
            at = @At("STORE"),
            ordinal = 1
    )
    private int originclasses_modifyBowPullTime(int useTicks, class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Only server players have class data, so client-side or non-player users keep the
        // unmodified draw time.
        if (user instanceof class_3222 player) {
            PlayerClassData data = ClassManager.getOrCreate(player);
            // Example: 10 ticks drawn becomes (int)(10 * 1.3) = 13, truncated toward zero.
            if (data.getPlayerClass() == PlayerClass.ARCHER) {
                // Count the draw time as 30 % longer than it really was
                return (int)(useTicks * 1.3f);
            }
        }
        return useTicks;
    }
}
