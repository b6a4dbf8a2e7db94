// Stand-in for the game's OverlayTexture (stubs/, see README).
package net.minecraft.client.renderer.texture;

/**
 * The game's no-overlay value is OverlayTexture.pack(0, 10), not 0.
 */
public class OverlayTexture {
    /** No overlay. */
    public static final int f_118083_ = 0;
}
