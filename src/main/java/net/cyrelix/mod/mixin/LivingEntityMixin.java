package net.cyrelix.mod.mixin;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.cyrelix.mod.ModEnchantments;
import net.cyrelix.mod.CyreLixMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * LivingEntityMixin — Combat hooks for all custom enchantment logic.
 *
 * Effects implemented:
 *  - Critical Strike: chance to double damage on hit
 *  - Executioner: bonus damage vs targets below 30% HP
 *  - Bleeding: apply DOT effect on hit
 *  - Frostbite: apply slowness on hit
 *  - Thunder Strike: lightning chance on hit
 *  - Berserker: bonus damage when attacker is below 50% HP
 *  - Vampirism: heal attacker on kill
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    /**
     * Set by modifyDamage and then read and cleared by onHurt during the same hurtServer call. It
     * carries the crit result over to the crit sound and particles.
     */
    @Unique
    private boolean cyreLix$isCrit = false;

    /**
     * Adjusts incoming damage: Critical Strike gives a random chance (5% per level)
     * to double the damage, Executioner and Berserker add flat bonus damage.
     */
    @ModifyVariable(
        method = "hurtServer",
        at = @At("HEAD"),
        argsOnly = true,
        index = 3
    )
    private float cyreLix$modifyDamage(
        float amount,
        ServerLevel level,
        DamageSource source,
        float originalAmount
    ) {
        // Cleared first so a crit from an earlier hit can't carry into this one, including when an
        // early return follows. Index 3 is the amount parameter, since slot 0 is this.
        cyreLix$isCrit = false;
        // Zero or negative damage is returned unchanged, and it never crits.
        if (amount <= 0) return amount;

        LivingEntity target = (LivingEntity)(Object)this;

        if (source.getEntity() instanceof LivingEntity attacker) {
            ItemStack weapon = attacker.getMainHandItem();
            if (weapon.isEmpty()) return amount;

            float bonus = 0;

            // Critical Strike Check
            int critLvl = cyreLix$getLevel(level, weapon, ModEnchantments.CRITICAL_STRIKE);
            if (critLvl > 0) {
                // The chance is 5% per level, so level 3 crits 15% of the time and from level 20
                // on every hit crits.
                if (attacker.getRandom().nextFloat() < 0.05f * critLvl) {
                    cyreLix$isCrit = true;
                    amount *= 2.0f;
                }
            }

            // Executioner Check
            int execLvl = cyreLix$getLevel(level, weapon, ModEnchantments.EXECUTIONER);
            if (execLvl > 0) {
                // Health is read before this hit is applied, because the hook runs at HEAD.
                float healthRatio = target.getHealth() / target.getMaxHealth();
                if (healthRatio < 0.30f) {
                    bonus += execLvl * 1.5f; // Scale bonus damage with level
                }
            }

            // Berserker Check
            int bersLvl = cyreLix$getLevel(level, weapon, ModEnchantments.BERSERKER);
            if (bersLvl > 0) {
                float attackerRatio = attacker.getHealth() / attacker.getMaxHealth();
                if (attackerRatio < 0.50f) {
                    bonus += bersLvl * 1.5f;
                }
            }

            // The flat bonus is added after doubling, so it is never doubled. For example, 6
            // damage with a crit and Executioner II gives 6 * 2 + 3 = 15.
            return amount + bonus;
        }

        return amount;
    }

    /**
     * Hook player/mob hurt — applies per-enchantment effects on each hit.
     * HEAD injection runs before state changes.
     */
    @Inject(method = "hurtServer", at = @At("HEAD"))
    private void cyreLix$onHurt(
        ServerLevel level,
        DamageSource source,
        float amount,
        CallbackInfoReturnable<Boolean> cir
    ) {
        LivingEntity target = (LivingEntity)(Object)this;

        // Invulnerable targets and non-positive damage get no on-hit effects.
        if (target.isInvulnerableTo(level, source)) return;
        if (amount <= 0) return;

        if (!(source.getEntity() instanceof LivingEntity attacker)) return;

        ItemStack weapon = attacker.getMainHandItem();
        if (weapon.isEmpty()) return;

        // Trigger visual crit effects if applicable
        if (cyreLix$isCrit) {
            cyreLix$isCrit = false; // reset
            level.playSound(
                null,
                target.getX(), target.getY(), target.getZ(),
                SoundEvents.PLAYER_ATTACK_CRIT,
                SoundSource.PLAYERS,
                1.0f, 1.0f
            );
            level.sendParticles(ParticleTypes.CRIT, target.getX(), target.getY(0.5), target.getZ(), 12, 0.3, 0.3, 0.3, 0.15);
        }

        // Bleeding: apply DOT effect.
        // MobEffectInstance(holder, duration_ticks, amplifier)
        // amplifier 0 = level I bleed, amplifier 1 = level II bleed, etc.
        int bleedLvl = cyreLix$getLevel(level, weapon, ModEnchantments.BLEEDING);
        if (bleedLvl > 0 && CyreLixMod.BLEEDING_HOLDER != null) {
            int duration = 80 + (bleedLvl * 40); // 6s at level 1, 2s more per level
            int amplifier = bleedLvl - 1; // 0 for lvl 1, 1 for lvl 2, etc.
            target.addEffect(new MobEffectInstance(
                CyreLixMod.BLEEDING_HOLDER,
                duration,
                amplifier
            ));
        }

        // Frostbite: apply Slowness level (enchLevel - 1) for (2 + enchLevel) seconds
        int frostLvl = cyreLix$getLevel(level, weapon, ModEnchantments.FROSTBITE);
        if (frostLvl > 0) {
            int duration = 40 + (frostLvl * 20); // 3s at level 1, 1s more per level
            int amplifier = frostLvl - 1;
            target.addEffect(new MobEffectInstance(
                MobEffects.SLOWNESS,
                duration,
                amplifier
            ));
            level.playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 0.6f, 1.6f);
            level.sendParticles(ParticleTypes.SNOWFLAKE, target.getX(), target.getY(0.5), target.getZ(), 15, 0.4, 0.4, 0.4, 0.05);
        }

        // Thunder Strike: lightning strike chance scales with level
        int thunderLvl = cyreLix$getLevel(level, weapon, ModEnchantments.THUNDER_STRIKE);
        // This uses the same 5%-per-level chance as Critical Strike, rolled separately.
        if (thunderLvl > 0 && attacker.getRandom().nextFloat() < 0.05f * thunderLvl) {
            boolean thundering = level.isThundering();
            LightningBolt bolt = new LightningBolt(EntityTypes.LIGHTNING_BOLT, level);
            bolt.setPos(target.getX(), target.getY(), target.getZ());
            bolt.setVisualOnly(!thundering); // visual-only when not thundering
            level.addFreshEntity(bolt);
            // A visual-only bolt deals no damage, so deal magic damage instead
            if (!thundering) {
                // The magic source has no attacking entity, so this nested hurtServer call skips
                // the on-hit effects and cannot chain another bolt.
                int cooldown = target.invulnerableTime;
                target.hurtServer(level, level.damageSources().magic(), 4.0f * thunderLvl);
                target.invulnerableTime = cooldown; // for the outer hit
            }
        }
    }

    /**
     * Vampirism: heal the killer on kill via die() HEAD hook.
     * Only runs on the server, guarded with level instanceof ServerLevel.
     */
    @Inject(method = "die", at = @At("HEAD"))
    private void cyreLix$onDie(
        DamageSource source,
        CallbackInfo ci
    ) {
        LivingEntity target = (LivingEntity)(Object)this;

        // die can also run on the client, and the registry lookup below needs a ServerLevel.
        if (!(target.level() instanceof ServerLevel serverLevel)) return;

        if (!(source.getEntity() instanceof LivingEntity killer)) return;

        ItemStack weapon = killer.getMainHandItem();
        if (weapon.isEmpty()) return;

        // Vampirism: heal killer on kill
        int vampLvl = cyreLix$getLevel(serverLevel, weapon, ModEnchantments.VAMPIRISM);
        if (vampLvl > 0) {
            // The heal is 2 health, one heart, per level, so level 3 heals 6.
            killer.heal(vampLvl * 2.0f);
            serverLevel.playSound(null, killer.getX(), killer.getY(), killer.getZ(), SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.8f, 1.2f);
            serverLevel.sendParticles(ParticleTypes.HEART, killer.getX(), killer.getY(0.5), killer.getZ(), 8, 0.3, 0.3, 0.3, 0.1);
        }
    }

    /**
     * Helper to get the level of an enchantment on an item.
     */
    @Unique
    private int cyreLix$getLevel(ServerLevel level, ItemStack stack, ResourceKey<Enchantment> key) {
        if (stack.isEmpty()) return 0;

        // lookupOrThrow throws if the level has no enchantment registry.
        Registry<Enchantment> registry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Optional<Holder.Reference<Enchantment>> holderOpt = registry.get(key);
        // A key missing from this level's registry counts as not enchanted, so the calling hook
        // does nothing.
        if (holderOpt.isEmpty()) return 0;

        return EnchantmentHelper.getItemEnchantmentLevel(holderOpt.get(), stack);
    }
}
