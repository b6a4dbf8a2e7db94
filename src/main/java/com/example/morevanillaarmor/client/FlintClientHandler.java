/*
 * Watches the local player's input every client tick and tells the server when a sharpening state
 * starts or stops. The state is true only while the shift and use keys are both held and the main
 * hand holds a sword or axe. Only changes are sent, found by comparing against wasSharpening. The
 * server therefore gets one FlintSharpenPacket per transition rather than one per tick.
 */
package com.example.morevanillaarmor.client;

import com.example.morevanillaarmor.MyMod;
import com.example.morevanillaarmor.network.FlintSharpenPacket;
import com.example.morevanillaarmor.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MyMod.MOD_ID, value = Dist.CLIENT)
public class FlintClientHandler {

    /**
     * The last state sent to the server. It is shared across ticks and starts false, so the first
     * packet is always a start.
     */
    private static boolean wasSharpening = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in two phases. Checking only the end phase makes this run once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // There is no local player before joining a world, so input is not read or sent then.
        if (mc.f_91074_ == null) return;

        ItemStack mainHand = mc.f_91074_.m_21205_();
        boolean isSwordOrAxe = isSwordOrAxe(mainHand);
        boolean hasShift = mc.f_91066_.f_92090_.m_90857_();
        boolean hasUse = mc.f_91066_.f_92095_.m_90857_();

        boolean currentSharpening = hasShift && hasUse && isSwordOrAxe;

        // Edge detection: the packet goes out only when the computed state differs from the last
        // one sent. Holding the keys for many ticks yields a single true packet.
        if (currentSharpening != wasSharpening) {
            wasSharpening = currentSharpening;
            ModNetwork.sendToServer(new FlintSharpenPacket(currentSharpening));
        }
    }

    private static boolean isSwordOrAxe(ItemStack stack) {
        // Empty stacks are rejected first. Otherwise the item must be a SwordItem or AxeItem
        // instance, subclasses included.
        if (stack.m_41619_()) return false;
        return stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof AxeItem;
    }
}
