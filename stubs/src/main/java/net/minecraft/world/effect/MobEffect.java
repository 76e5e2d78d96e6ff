// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

public class MobEffect {
    /**
     * Drops category and color, which Minecraft's MobEffect keeps for getCategory and getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) {}
    public boolean applyEffectTick(net.minecraft.server.level.ServerLevel level, net.minecraft.world.entity.LivingEntity entity, int amplifier) { return true; }
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
}
