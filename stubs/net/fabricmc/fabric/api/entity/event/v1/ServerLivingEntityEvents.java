// Stand-in for Fabric API's ServerLivingEntityEvents: ALLOW_DAMAGE may cancel LivingEntity.damage.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    public static final Event<AllowDamage> ALLOW_DAMAGE = new Event<>(callbacks -> (entity, source, amount) ->
            callbacks.stream().allMatch(c -> c.allowDamage(entity, source, amount)));

    public interface AllowDamage { boolean allowDamage(class_1309 entity, class_1282 source, float amount); }
}
