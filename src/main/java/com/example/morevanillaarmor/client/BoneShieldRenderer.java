/*
 * Draws a ring of orbiting bone items around players on the client. setCharges stores a per-player
 * count, and the post-render player hook reads it to decide how many bones to draw. A player gets
 * bones only when the count is positive and the bone chestplate is in the chest slot. Every bone's
 * position is recomputed each frame from the player's tick count, so the ring keeps spinning.
 */
package com.example.morevanillaarmor.client;

import com.example.morevanillaarmor.MyMod;
import com.example.morevanillaarmor.item.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MyMod.MOD_ID, value = Dist.CLIENT)
public class BoneShieldRenderer {

    /**
     * Maps player UUID to bone count. The shown code only puts entries, never removes them. The
     * concurrent map lets setCharges write while render code reads, with no extra locking.
     */
    private static final Map<UUID, Integer> CHARGES = new ConcurrentHashMap<>();
    /**
     * One shared stack, reused for every bone in every frame instead of allocating a new stack per
     * draw.
     */
    private static final ItemStack BONE_STACK = new ItemStack(Items.f_42500_);

    public static void setCharges(UUID playerId, int charges) {
        CHARGES.put(playerId, charges);
    }

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Post event) {
        Player player = event.getEntity();

        // 不渲染本地玩家（第一人称）
        if (player == Minecraft.m_91087_().f_91074_ && Minecraft.m_91087_().f_91066_.m_92176_().m_90612_()) {
            return;
        }

        Integer charges = CHARGES.get(player.m_20148_());
        // Missing or non-positive counts draw nothing. This also keeps angleStep below from
        // dividing 360 by zero.
        if (charges == null || charges <= 0) return;

        // 检查玩家是否穿着骨盔甲
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        // A stored count alone is not enough. If the chestplate is swapped out, any stale count
        // stays in the map but is ignored here.
        if (!chestplate.m_150930_(ModItems.BONE_CHESTPLATE.get())) return;

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource buffer = event.getMultiBufferSource();
        int light = event.getPackedLight();
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        // Adding the partial tick makes the angle advance smoothly between game ticks instead of
        // jumping once per tick.
        float ticks = player.f_19797_ + event.getPartialTick();
        float angleStep = 360f / charges;
        float radius = 0.8f;
        float yOffset = 1.25f;
        // When m_6047_() is true the whole ring drops by 0.3, on top of the fixed height of 1.25.
        float shiftOffset = player.m_6047_() ? -0.3f : 0f;

        for (int i = 0; i < charges; i++) {
            // Degrees are converted to radians. The ring turns 5 degrees per tick, and the bones
            // are spaced evenly. For example, with 4 charges angleStep is 90, so bone 2 at tick 18
            // sits at 5·18 + 180 = 270 degrees, and a full turn takes 72 ticks.
            float angle = (ticks * 5f + i * angleStep) * 0.017453292F;
            float x = Mth.m_14089_(angle) * radius;
            float z = Mth.m_14031_(angle) * radius;

            // Each bone's translate, scale and rotate happen inside its own push/pop pair. Without
            // the matching pop, the transforms would pile up across bones and leak into later
            // rendering.
            poseStack.m_85836_();
            poseStack.m_252880_(x, yOffset + shiftOffset, z);
            poseStack.m_85841_(0.6f, 0.6f, 0.6f);
            poseStack.m_252781_(Minecraft.m_91087_().m_91290_().m_253208_());

            itemRenderer.m_269128_(
                    BONE_STACK, ItemDisplayContext.GROUND,
                    light, OverlayTexture.f_118083_,
                    poseStack, buffer, player.m_9236_(), player.m_19879_()
            );
            poseStack.m_85849_();
        }
    }
}
