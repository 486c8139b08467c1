// Stand-in for Minecraft's LivingEntity: health, status effects that count down and end, movement
// speed, and damage that ALLOW_DAMAGE may cancel and Resistance lowers. A hit within 10 ticks of
// the last one counts only by what it is larger.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.client.main.Main;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    float health = 20;
    private float lastDamage;
    private int hurtTicks;
    class_1799 activeItem = class_1799.EMPTY;

    protected class_1309(class_1937 world, String name, UUID uuid, float width, float height) {
        super(world, name, uuid, width, height);
    }

    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.effect);
        if (old != null && (old.amplifier > effect.amplifier || old.amplifier == effect.amplifier && old.duration >= effect.duration)) return false;
        effects.put(effect.effect, effect);
        return true;
    }

    public class_1799 method_6030() { return activeItem; }

    public float method_6029() {
        return (float) (0.1 * (1 + 0.2 * level(class_1294.field_5904)) * (1 - 0.15 * level(class_1294.field_5909)));
    }

    private int level(class_6880<class_1291> effect) {
        class_1293 instance = effects.get(effect);
        return instance == null ? 0 : instance.amplifier + 1;
    }

    public boolean method_5643(class_1282 source, float amount) {
        if (health <= 0 || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        if (hurtTicks > 0) {
            if (amount <= lastDamage) return false;
            float larger = amount - lastDamage;
            lastDamage = amount;
            amount = larger;
        } else {
            lastDamage = amount;
            hurtTicks = 10;
        }
        amount *= Math.max(0, 1 - 0.2f * level(class_1294.field_5907));
        health = Math.max(0, health - amount);
        Main.out.printf("[damage] %s took %.2f (%s), health %.2f%n", name, amount, source.name, health);
        if (health == 0) removed = true;
        return true;
    }

    @Override
    void tick() {
        super.tick();
        if (hurtTicks > 0) hurtTicks--;
        effects.values().removeIf(e -> --e.duration <= 0);
    }

    @Override
    public String toString() {
        return String.format("%s health %.2f effects %s", super.toString(), health, effects.values());
    }
}
