// Stand-in for Minecraft's StatusEffectInstance: an effect, its level and the ticks it has left.
package net.minecraft;

public class class_1293 {
    final class_6880<class_1291> effect;
    int duration;
    final int amplifier;
    private final boolean ambient, showParticles, showIcon;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    class_1293 copy() { return new class_1293(effect, duration, amplifier, ambient, showParticles, showIcon); }

    @Override public String toString() { return effect.id() + " " + (amplifier + 1) + " (" + duration + " ticks)"; }
}
