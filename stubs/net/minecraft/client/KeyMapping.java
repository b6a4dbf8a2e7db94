// Stand-in for the game's KeyMapping (stubs/, see README).
package net.minecraft.client;

public class KeyMapping {
    private boolean down;

    /** isDown. */
    public boolean m_90857_() {
        return down;
    }

    /** Presses or releases the key. */
    public void setDown(boolean down) {
        this.down = down;
    }
}
