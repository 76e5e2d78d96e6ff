package net.cyrelix.mod;

import static net.cyrelix.mod.ModEnchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.loader.Loader;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import org.junit.jupiter.api.*;

/** The mod as the loader stand-in loads it; level 20 makes 5%-a-level chances certain. */
class CyreLixModTest {
    private final ServerLevel level = new ServerLevel();
    private final LivingEntity zombie = new LivingEntity("zombie", level), player = new LivingEntity("player", level);
    private final ItemStack weapon = new ItemStack();

    @BeforeAll
    static void start() throws Exception {
        Loader.invokeEntrypoints("main");
    }

    private void enchant(ResourceKey<Enchantment> key, int lvl) {
        player.setMainHandItem(weapon);
        weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(key).orElseThrow(), lvl);
    }

    /** The zombie's health after the player hits it. */
    private float hit(float amount) {
        zombie.hurtServer(level, level.damageSources().mobAttack(player), amount);
        return zombie.getHealth();
    }

    @Test
    void startRegistersBleedingAndClientStartReturns() throws Exception {
        var key = ResourceKey.create(Registries.MOB_EFFECT, Identifier.fromNamespaceAndPath("cyrelix", "bleeding"));
        assertSame(CyreLixMod.BLEEDING_HOLDER, BuiltInRegistries.MOB_EFFECT.get(key).orElseThrow());
        Loader.invokeEntrypoints("client");
    }

    @Test
    void sevenEnchantmentsAreInTheRegistry() {
        for (var key : List.of(EXECUTIONER, BLEEDING, FROSTBITE, THUNDER_STRIKE, BERSERKER, VAMPIRISM, CRITICAL_STRIKE)) enchant(key, 1);
    }

    @Test
    void criticalStrikeDoublesAnyPositiveDamage() {
        enchant(CRITICAL_STRIKE, 20);
        assertEquals("20.0 []", hit(0) + " " + level.shown);
        assertEquals("12.0 [crit sound, crit]", hit(4) + " " + level.shown);
    }

    @Test
    void executionerAddsAfterDoublingBelowThirtyPercent() {
        enchant(CRITICAL_STRIKE, 20);
        enchant(EXECUTIONER, 2);
        zombie.setHealth(6);
        assertEquals(5, hit(0.5f));
        assertEquals(1, hit(0.5f)); // 0.5 x 2 + 3
    }

    @Test
    void berserkerAddsBelowHalfHealth() {
        enchant(BERSERKER, 2);
        player.setHealth(10);
        assertEquals(16, hit(4));
        player.setHealth(9.5f);
        assertEquals(9, hit(4)); // 4 + 3
    }

    @Test
    void bleedingHurtsOverTimeMoreAtHigherLevelThenEndsOnceRegistered() {
        enchant(BLEEDING, 1);
        var holder = CyreLixMod.BLEEDING_HOLDER;
        CyreLixMod.BLEEDING_HOLDER = null;
        hit(1);
        CyreLixMod.BLEEDING_HOLDER = holder;
        assertEquals("[]", zombie.getActiveEffects().toString());
        float[] health = new float[3];
        for (int lvl = 1; lvl <= 2; lvl++) {
            enchant(BLEEDING, lvl);
            zombie.setHealth(20);
            hit(1);
            assertEquals("[cyrelix:bleeding " + (lvl - 1) + " for " + (80 + 40 * lvl) + " ticks]", zombie.getActiveEffects().toString());
            for (int tick = 0; tick < 400; tick++) zombie.tick();
            assertEquals("[]", zombie.getActiveEffects().toString());
            health[lvl] = zombie.getHealth();
        }
        assertEquals(15, health[1]); // every 25 of 120 ticks
        assertTrue(health[2] < health[1]);
    }

    @Test
    void frostbiteSlowsOnlyAVulnerableTargetOfAnArmedAttacker() {
        hit(4);
        zombie.hurtServer(level, level.damageSources().magic(), 4);
        enchant(FROSTBITE, 2);
        zombie.setInvulnerable(true);
        assertEquals("12.0 [] []", hit(1) + " " + zombie.getActiveEffects() + " " + level.shown);
        zombie.setInvulnerable(false);
        assertEquals("11.0 [minecraft:slowness 1 for 80 ticks] [glass break sound, snowflake]", hit(1) + " " + zombie.getActiveEffects() + " " + level.shown);
    }

    @Test
    void thunderStrikeDealsMagicDamageOnlyWithoutThunder() {
        enchant(THUNDER_STRIKE, 20);
        level.setThundering(true);
        assertEquals(19, hit(1));
        level.setThundering(false);
        assertEquals("0.0 [lightning bolt, visual lightning bolt]", hit(1) + " " + level.shown); // 1 + 4 x 20 magic
    }

    @Test
    void vampirismHealsTheKiller() {
        enchant(VAMPIRISM, 3);
        player.setHealth(10);
        zombie.setHealth(4);
        assertEquals("0.0 16.0 [orb sound, heart]", hit(4) + " " + player.getHealth() + " " + level.shown);
    }
}
