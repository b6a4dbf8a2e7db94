// Stand-in for the game's Player (stubs/, see README): name, abilities, inventory and menus.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Component name;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    /** inventoryMenu. */
    public final InventoryMenu f_36095_ = new InventoryMenu();
    /** containerMenu: the open menu, the inventory menu when none is. */
    public AbstractContainerMenu f_36096_ = f_36095_;

    public Player(Level level, String name) {
        super(level);
        this.name = new MutableComponent(name);
    }

    /** getName. */
    public Component m_7755_() {
        return name;
    }

    /** getAbilities. */
    public Abilities m_150110_() {
        return abilities;
    }

    /** isCreative: the stand-in's players are all in survival. */
    public boolean m_7500_() {
        return false;
    }

    /** getInventory. */
    public Inventory m_150109_() {
        return inventory;
    }

    /** The main hand holds the inventory's selected (first) slot. */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        // The game reads the selected hotbar slot, while this stub always uses slot 0.
        return slot == EquipmentSlot.MAINHAND ? inventory.f_35974_.get(0) : super.m_6844_(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(0, stack);
        else super.setItemSlot(slot, stack);
    }
}
