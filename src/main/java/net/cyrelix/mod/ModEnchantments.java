/*
 * Builds registry keys in the cyrelix namespace for seven enchantments, which the combat mixin
 * resolves against the world's enchantment registry to read a weapon's levels. A key is only an
 * identifier, so a lookup finds nothing unless that enchantment is present in the registry.
 */
package net.cyrelix.mod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * ModEnchantments — Registry keys to reference our enchantments in attack code.
 */
public final class ModEnchantments {
    public static final String MOD_ID = "cyrelix";

    public static final ResourceKey<Enchantment> EXECUTIONER = of("executioner");
    public static final ResourceKey<Enchantment> BLEEDING = of("bleeding");
    public static final ResourceKey<Enchantment> FROSTBITE = of("frostbite");
    public static final ResourceKey<Enchantment> THUNDER_STRIKE = of("thunder_strike");
    public static final ResourceKey<Enchantment> BERSERKER = of("berserker");
    public static final ResourceKey<Enchantment> VAMPIRISM = of("vampirism");
    public static final ResourceKey<Enchantment> CRITICAL_STRIKE = of("critical_strike");

    /**
     * For example, of("frostbite") yields the enchantment-registry key cyrelix:frostbite; creating
     * it registers nothing.
     */
    private static ResourceKey<Enchantment> of(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath(MOD_ID, name));
    }
}
