// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

/**
 * These sources hold no damage type, which Minecraft's sources always carry.
 */
public class DamageSources {
    public DamageSource magic() { return new DamageSource(null); }
    public DamageSource mobAttack(net.minecraft.world.entity.LivingEntity attacker) { return new DamageSource(attacker); }
}
