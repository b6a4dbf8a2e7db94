// Stand-in for Forge's RegisterEvent (stubs/, see README).
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted once on a mod bus by the launcher; every DeferredRegister on that bus fills in then. */
public class RegisterEvent extends Event {
}
