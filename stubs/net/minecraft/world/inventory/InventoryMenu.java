// Stand-in for the game's InventoryMenu (stubs/, see README).
package net.minecraft.world.inventory;

public class InventoryMenu extends AbstractContainerMenu {
}
