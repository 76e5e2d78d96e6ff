// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public final class MobEffects {
    /**
     * Carries no attribute modifier, so slowness here changes no speed, unlike Minecraft's.
     */
    public static final Holder<MobEffect> SLOWNESS = Registry.registerForHolder(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT,
            net.minecraft.resources.Identifier.fromNamespaceAndPath("minecraft", "slowness"), new MobEffect(MobEffectCategory.HARMFUL, 0));
}
