// Stand-in for the game's Items (stubs/, see README): the vanilla items the mod names.
package net.minecraft.world.item;

public class Items {
    /** Leather, golden, iron, chainmail, diamond and netherite helmet, chestplate, leggings, boots. */
    public static final Item f_42407_ = item(), f_42408_ = item(), f_42462_ = item(), f_42463_ = item(),
            f_42476_ = item(), f_42477_ = item(), f_42478_ = item(), f_42479_ = item(),
            f_42468_ = item(), f_42469_ = item(), f_42470_ = item(), f_42471_ = item(),
            f_42464_ = item(), f_42465_ = item(), f_42466_ = item(), f_42467_ = item(),
            f_42472_ = item(), f_42473_ = item(), f_42474_ = item(), f_42475_ = item(),
            f_42480_ = item(), f_42481_ = item(), f_42482_ = item(), f_42483_ = item();
    /** Bone, drawn by the bone shield. */
    public static final Item f_42500_ = item();
    /** Repair items of ModArmorMaterials, in its order. */
    public static final Item f_42413_ = item(), f_151052_ = item(), f_42451_ = item(), f_42534_ = item(),
            f_151049_ = item(), f_42616_ = item(), f_42262_ = item(), f_41999_ = item(), f_42754_ = item(),
            f_42484_ = item(), f_42398_ = item(), f_42402_ = item();

    /**
     * Each is a plain Item here, so the armor entries are not ArmorItems as they are in Minecraft.
     */
    private static Item item() {
        return new Item(new Item.Properties());
    }
}
