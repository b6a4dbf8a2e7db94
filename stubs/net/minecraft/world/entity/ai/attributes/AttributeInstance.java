// Stand-in for the game's AttributeInstance (stubs/, see README): modifiers by UUID, value = 0 + their sum.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

    /** getModifier. */
    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    /** addPermanentModifier, saved with the entity: a modifier already there is refused. */
    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null)
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    /** removeModifier. */
    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public double getValue() {
        // The sum is not clamped to the attribute's range, unlike the game.
        return modifiers.values().stream().mapToDouble(modifier -> modifier.amount).sum();
    }
}
