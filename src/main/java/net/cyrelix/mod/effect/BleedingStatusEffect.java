package net.cyrelix.mod.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * BleedingStatusEffect — Damage over time from the Bleeding enchantment.
 */
public class BleedingStatusEffect extends MobEffect {
    public BleedingStatusEffect() {
        super(MobEffectCategory.HARMFUL, 0x8A0303); // dark red
    }

    // Magic damage has no attacker, so bleeding sets off no on-hit enchantment.
    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        entity.hurtServer(level, level.damageSources().magic(), 1.0f);
        return true;
    }

    // Every 25 ticks, twice as often with each amplifier step.
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        int interval = 25 >> amplifier;
        return interval == 0 || duration % interval == 0;
    }
}
