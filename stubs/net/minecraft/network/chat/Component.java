// Stand-in for the game's Component (stubs/, see README).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    /** translatable: no language is loaded here, so its text is the key. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
