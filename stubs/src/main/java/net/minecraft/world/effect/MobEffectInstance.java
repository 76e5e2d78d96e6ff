// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

/**
 * Immutable here, so each tick builds a new instance; Minecraft's instance counts its own duration
 * down.
 */
public record MobEffectInstance(net.minecraft.core.Holder<MobEffect> effect, int duration, int amplifier) {
    public String toString() { return effect + " " + amplifier + " for " + duration + " ticks"; }
}
