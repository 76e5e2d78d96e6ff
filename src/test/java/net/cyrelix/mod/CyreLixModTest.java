/*
 * Drives the mod through the inherited server: enchant puts a leveled enchantment on the player's
 * weapon, hit makes the player strike the zombie and returns the zombie's health, and level.shown
 * lists the sounds, particles and entities shown. The mod's main and client entrypoints run before
 * the tests. JUnit makes a new instance per test, so each test starts with fresh 20-health
 * entities and an empty shown list.
 */
package net.cyrelix.mod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;

/** The mod in the server stand-in's world; level 20 makes 5%-a-level chances certain. */
class CyreLixModTest extends net.minecraft.server.Main {
    @BeforeAll
    static void start() throws Exception {
        load();
    }

    @Test
    void criticalStrikeDoublesAnyPositiveDamage() {
        enchant("critical_strike", 20);
        assertEquals("20.0 []", hit(0) + " " + level.shown);
        // A hit of 4 doubles to 8, leaving 12.
        assertEquals("12.0 [crit sound, crit]", hit(4) + " " + level.shown);
    }

    @Test
    void executionerAddsAfterDoublingBelowThirtyPercent() {
        enchant("critical_strike", 20);
        enchant("executioner", 2);
        zombie.setHealth(6);
        // At 6 of 20 health (30%) the 0.5 hit is only doubled to 1; at 5 health it takes 4.
        assertEquals(5, hit(0.5f));
        assertEquals(1, hit(0.5f));
    }

    @Test
    void berserkerAddsBelowHalfHealth() {
        enchant("berserker", 2);
        player.setHealth(10);
        assertEquals(16, hit(4));
        player.setHealth(9.5f);
        // Health 10 is exactly half, so no bonus applies; at 9.5 the 4 hit takes 7 from 16.
        assertEquals(9, hit(4));
    }

    @Test
    void bleedingHurtsOverTimeOnceRegistered() {
        enchant("bleeding", 2);
        CyreLixMod.BLEEDING_HOLDER = null;
        hit(1);
        assertEquals("[]", zombie.getActiveEffects().toString());
        new CyreLixMod().onInitialize();
        hit(1);
        assertEquals("[cyrelix:bleeding 1 for 160 ticks]", zombie.getActiveEffects().toString());
        // From 18 health, 13 bleed ticks land at durations 12 to 156, leaving 5.
        for (int tick = 0; tick < 200; tick++) zombie.tick();
        assertEquals("5.0 []", zombie.getHealth() + " " + zombie.getActiveEffects()); // every 12 of 160 ticks
    }

    @Test
    void frostbiteSlows() {
        enchant("frostbite", 2);
        assertEquals("19.0 [minecraft:slowness 1 for 80 ticks] [glass break sound, snowflake]", hit(1) + " " + zombie.getActiveEffects() + " " + level.shown);
    }

    @Test
    void thunderStrikeDealsMagicDamageOnlyWithoutThunder() {
        enchant("thunder_strike", 20);
        level.setThundering(true);
        assertEquals(19, hit(1));
        level.setThundering(false);
        assertEquals("0.0 [lightning bolt, visual lightning bolt]", hit(1) + " " + level.shown); // 1 + 4 x 20 magic
    }

    @Test
    void vampirismHealsTheKiller() {
        enchant("vampirism", 3);
        player.setHealth(10);
        zombie.setHealth(4);
        // The kill heals the player by 6, from 10 to 16.
        assertEquals("0.0 16.0 [orb sound, heart]", hit(4) + " " + player.getHealth() + " " + level.shown);
    }
}
