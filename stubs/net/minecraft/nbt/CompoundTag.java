// Stand-in for the game's CompoundTag (stubs/, see README): a map; missing keys read as 0, "", false
// or an empty list.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    /** contains. */
    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /** getInt: any number stored under the key. */
    public int m_128451_(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    /** putInt. */
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /** putShort. */
    public void m_128376_(String key, short value) {
        values.put(key, value);
    }

    /** putBoolean, stored as a byte. */
    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    /** getBoolean. */
    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    /** putString. */
    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    /** getString. */
    public String m_128461_(String key) {
        return values.get(key) instanceof String string ? string : "";
    }

    /** put: returns the tag it replaced. */
    public Tag m_128365_(String key, Tag tag) {
        return values.put(key, tag) instanceof Tag old ? old : null;
    }

    /** getList: the stored list itself, or a new empty one; the element type is not checked. */
    public ListTag m_128437_(String key, int type) {
        // The type argument is ignored here; the game gives a new empty list when a non-empty
        // stored list holds another element type.
        return values.get(key) instanceof ListTag list ? list : new ListTag();
    }

    /** remove. */
    public void m_128473_(String key) {
        values.remove(key);
    }

    /** isEmpty. */
    public boolean m_128456_() {
        return values.isEmpty();
    }
}
