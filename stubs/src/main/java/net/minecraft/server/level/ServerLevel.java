// Stand-in for Minecraft's ServerLevel; what it shows goes to shown.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;

public class ServerLevel extends net.minecraft.world.level.Level {
    public final List<String> shown = new ArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess(new Registry<>(Registries.ENCHANTMENT, net.minecraft.world.item.enchantment.Enchantment::new));
    private boolean thundering;

    public RegistryAccess registryAccess() { return registryAccess; }
    public DamageSources damageSources() { return new DamageSources(); }
    public boolean isThundering() { return thundering; }
    public void setThundering(boolean thundering) { this.thundering = thundering; }
    /**
     * Records the entity's text in shown without spawning it, so nothing is struck; Minecraft's
     * version adds the entity to the world.
     */
    public void addFreshEntity(Entity entity) { shown.add(entity.toString()); }
    public void playSound(Entity source, double x, double y, double z, String sound, Object category, float volume, float pitch) { shown.add(sound); }
    public void sendParticles(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { shown.add(particle); }
}
