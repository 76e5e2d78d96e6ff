// Stand-in for Minecraft's LivingEntity, into which the mod's mixin is woven.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    private final Map<Object, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack mainHandItem = ItemStack.EMPTY;
    private float health = 20;

    public LivingEntity(String type, net.minecraft.world.level.Level level) { super(type, level); }
    public float getHealth() { return health; }
    public float getMaxHealth() { return 20; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public void heal(float amount) { setHealth(health + amount); }
    public ItemStack getMainHandItem() { return mainHandItem; }
    public void setMainHandItem(ItemStack item) { mainHandItem = item; }
    public Random getRandom() { return new Random(); }
    /**
     * Replaces any current instance outright; Minecraft merges them, keeping the stronger or
     * longer effect.
     */
    public void addEffect(MobEffectInstance effect) { effects.put(effect.effect(), effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }
    public void die(DamageSource source) {}

    /**
     * No armor, hurt cooldown or invulnerability check applies; Minecraft's hurtServer has all
     * three.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (health <= 0) return false;
        setHealth(health - amount);
        if (health <= 0) die(source);
        return true;
    }

    /** A game tick of the effects. */
    public void tick() {
        for (MobEffectInstance e : List.copyOf(effects.values())) {
            MobEffect effect = e.effect().value();
            if (effect.shouldApplyEffectTickThisTick(e.duration(), e.amplifier()) && !effect.applyEffectTick((ServerLevel) level(), this, e.amplifier())
                    || e.duration() <= 1) effects.remove(e.effect());
            else effects.put(e.effect(), new MobEffectInstance(e.effect(), e.duration() - 1, e.amplifier()));
        }
    }
}
