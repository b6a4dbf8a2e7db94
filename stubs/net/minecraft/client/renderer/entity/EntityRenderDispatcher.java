// Stand-in for the game's EntityRenderDispatcher (stubs/, see README).
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public final Quaternionf cameraOrientation = new Quaternionf();

    /** cameraOrientation. */
    public Quaternionf m_253208_() {
        return cameraOrientation;
    }
}
