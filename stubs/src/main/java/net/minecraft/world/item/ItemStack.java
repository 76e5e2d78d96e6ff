// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack();
    public final Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();

    /**
     * Only EMPTY itself counts as empty, unlike Minecraft, which checks the item and the count.
     */
    public boolean isEmpty() { return this == EMPTY; }
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }
}
