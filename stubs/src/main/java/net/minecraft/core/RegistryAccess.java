// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

public record RegistryAccess(Registry<?> enchantments) {
    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(net.minecraft.resources.ResourceKey<? extends Registry<? extends T>> key) {
        // Ignores key and always gives the enchantment registry; Minecraft looks the key up and
        // throws when it is absent.
        return (Registry<T>) enchantments;
    }
}
