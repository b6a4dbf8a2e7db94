// Stand-in for the game's client options (stubs/, see README).
package net.minecraft.client;

public class Options {
    /** Sneak key. */
    public final KeyMapping f_92090_ = new KeyMapping();
    /** Use key. */
    public final KeyMapping f_92095_ = new KeyMapping();
    public CameraType cameraType = CameraType.FIRST_PERSON;

    /** getCameraType. */
    public CameraType m_92176_() {
        return cameraType;
    }
}
