// Stand-in for Forge's MinecraftForge (stubs/, see README).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game's bus: ticks, hurts and rendering. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
