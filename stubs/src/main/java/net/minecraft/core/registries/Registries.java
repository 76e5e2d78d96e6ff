// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class Registries {
    public static final ResourceKey<Registry<net.minecraft.world.item.enchantment.Enchantment>> ENCHANTMENT = of("enchantment");
    public static final ResourceKey<Registry<net.minecraft.world.effect.MobEffect>> MOB_EFFECT = of("mob_effect");

    /**
     * Holds only the id; Minecraft's registry keys also name the root registry.
     */
    private static <T> ResourceKey<T> of(String path) { return new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", path)); }
}
