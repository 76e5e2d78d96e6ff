// Stand-in for Minecraft's Registry; one with data reads data/<namespace>/<registry>/<path>.json.
package net.minecraft.core;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.*;

public record Registry<T>(ResourceKey<? extends Registry<T>> key, Supplier<T> data, Map<ResourceKey<T>, Holder.Reference<T>> entries) {
    public Registry(ResourceKey<? extends Registry<T>> key, Supplier<T> data) { this(key, data, new HashMap<>()); }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(registry.key, id), value);
        registry.entries.put(holder.key(), holder);
        return holder;
    }

    public Optional<Holder.Reference<T>> get(ResourceKey<T> entry) {
        Identifier id = entry.location();
        // Only the file's existence matters; the entry is data.get(), not decoded from the JSON as
        // Minecraft does.
        if (data != null && ClassLoader.getSystemResource("data/" + id.namespace() + "/" + key.location().path() + "/" + id.path() + ".json") != null)
            entries.computeIfAbsent(entry, e -> new Holder.Reference<>(e, data.get()));
        return Optional.ofNullable(entries.get(entry));
    }
}
