package net.cyrelix.mod;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.cyrelix.mod.effect.BleedingStatusEffect;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CyreLixMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("cyrelix");

    // Instantiate the bleeding effect
    public static final MobEffect BLEEDING_EFFECT = new BleedingStatusEffect();

    // Populate on initialize — Registry.registerForHolder creates a Holder for use in effect application.
    public static Holder<MobEffect> BLEEDING_HOLDER;

    /**
     * BLEEDING_HOLDER stays null until this runs. The mixin checks for null and skips bleeding
     * until then. The effect id cyrelix:bleeding is separate from the enchantment key of the
     * same name.
     */
    @Override
    public void onInitialize() {
        LOGGER.info("Initializing CyreLix Custom Enchantments Mod!");

        // Register the mob effect (status effect). Returns a Holder which we store for later.
        BLEEDING_HOLDER = Registry.registerForHolder(
                BuiltInRegistries.MOB_EFFECT,
                Identifier.fromNamespaceAndPath("cyrelix", "bleeding"),
                BLEEDING_EFFECT
        );
    }
}
