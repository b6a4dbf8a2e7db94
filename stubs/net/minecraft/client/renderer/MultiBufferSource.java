// Stand-in for the game's MultiBufferSource (stubs/, see README): nothing is drawn.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
