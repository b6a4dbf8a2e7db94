// Stand-in for the game's EnchantmentHelper (stubs/, see README).
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** getItemEnchantmentLevel: "lvl" of the first "Enchantments" entry with the enchantment's id. */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return 0;
        ListTag enchantments = tag.m_128437_("Enchantments", 10);
        for (int i = 0; i < enchantments.size(); i++)
            if (enchantments.m_128728_(i).m_128461_("id").equals(enchantment.id))
                return enchantments.m_128728_(i).m_128451_("lvl");
        return 0;
    }
}
