// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

/**
 * Gives an enchantment's level on a stack, or 0 when absent.
 */
public final class EnchantmentHelper {
    public static int getItemEnchantmentLevel(net.minecraft.core.Holder<Enchantment> enchantment, net.minecraft.world.item.ItemStack stack) {
        return stack.enchantments.getOrDefault(enchantment, 0);
    }
}
