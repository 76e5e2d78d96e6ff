// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {
    /**
     * Drops the registry argument, unlike Minecraft's ResourceKey, which keeps the registry and
     * compares it too.
     */
    public static <T> ResourceKey<T> create(ResourceKey<? extends net.minecraft.core.Registry<T>> registry, Identifier location) { return new ResourceKey<>(location); }
}
