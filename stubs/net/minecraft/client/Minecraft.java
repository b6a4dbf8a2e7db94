// Stand-in for the game's client (stubs/, see README): the local player, options and renderers.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    /**
     * Made when the class loads, while the game's instance is set when the client starts.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    /** The local player; null until a world is joined. */
    public LocalPlayer f_91074_;
    /** Options. */
    public final Options f_91066_ = new Options();
    /** Draws nothing; a test may put its own in. */
    public ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    /** getInstance. */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** getItemRenderer. */
    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    /** getEntityRenderDispatcher. */
    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }
}
