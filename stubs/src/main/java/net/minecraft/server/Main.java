// Stand-in for Minecraft's server: loads the mods, then a player hits a zombie until it dies.
package net.minecraft.server;

import net.fabricmc.loader.Loader;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Main {
    protected final ServerLevel level = new ServerLevel();
    protected final LivingEntity zombie = new LivingEntity("zombie", level), player = new LivingEntity("player", level);
    private final ItemStack weapon = new ItemStack();

    /** Puts cyrelix:name on the player's weapon. */
    protected void enchant(String name, int lvl) {
        player.setMainHandItem(weapon);
        var holder = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("cyrelix", name)));
        holder.ifPresent(h -> weapon.enchant(h, lvl));
    }

    /** The zombie's health after the player hits it. */
    protected float hit(float amount) {
        zombie.hurtServer(level, level.damageSources().mobAttack(player), amount);
        return zombie.getHealth();
    }

    /** Runs the mods' entrypoints, as the game does on a client. */
    protected static void load() throws Exception {
        Loader.invokeEntrypoints("main");
        Loader.invokeEntrypoints("client");
    }

    public static void main(String[] args) throws Exception {
        load();
        new Main().fight(args);
    }

    private void fight(String[] args) {
        player.setHealth(Float.parseFloat(System.getProperty("health", "20")));
        for (String arg : args) {
            String[] nameLevel = arg.split("=");
            enchant(nameLevel[0], Integer.parseInt(nameLevel[1]));
        }
        while (zombie.getHealth() > 0) {
            System.out.println("Zombie " + zombie.getHealth() + " -> " + hit(4) + " " + zombie.getActiveEffects() + ", player " + player.getHealth() + ", shown " + level.shown);
            level.shown.clear();
            for (int tick = 0; tick < 40; tick++) zombie.tick();
        }
    }
}
