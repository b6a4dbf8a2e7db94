/*
 * Checks how the client draws bone shield charges. Charges are set through the real sync message.
 * TestWorld.bones then posts a render event and counts the draws it records. The drawn list keeps
 * each bone's translation for the position and angle checks.
 */
package com.example.morevanillaarmor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.example.morevanillaarmor.TestWorld;
import com.example.morevanillaarmor.item.ModItems;
import com.example.morevanillaarmor.network.BoneShieldSyncPacket;
import com.example.morevanillaarmor.network.ModNetwork;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** The bones drawn around players whose shield has charges. */
class BoneShieldRendererTest {
    private final TestWorld world = new TestWorld();

    /**
     * Sends the charges through ModNetwork rather than setting state directly, so the client
     * receives them the same way it does in play.
     */
    private ServerPlayer charged(ServerPlayer player, int charges) {
        ModNetwork.sendToPlayer(player, new BoneShieldSyncPacket(player.m_20148_(), charges));
        return player;
    }

    @Test
    void bonesCircleThePlayerEvenlyAndSpin() {
        ServerPlayer player = charged(world.player(null, ModItems.BONE_CHESTPLATE.get()), 4);
        assertEquals(4, world.bones(player));
        Vector3f first = world.drawn.get(0);
        for (int i = 0; i < 4; i++) {
            Vector3f bone = world.drawn.get(i);
            // Every bone must sit 0.8 from the player's axis horizontally and 1.25 up.
            assertEquals(0.8, Math.hypot(bone.x, bone.z), 1e-5);
            assertEquals(1.25, bone.y, 1e-5);
            // A quarter turn apart: the next bone's angle is 90 degrees on.
            double angle = Math.atan2(bone.z, bone.x) - Math.atan2(first.z, first.x);
            // Comparing the sine of the difference makes wrap-around past ±π harmless. For i = 2,
            // for example, the bone must sit 180 degrees from the first.
            assertEquals(0, Math.sin(angle - i * Math.PI / 2), 1e-5);
        }
        // Moving f_19797_ on by one must move the first bone, so the ring's angle follows that
        // counter.
        player.f_19797_ += 1;
        world.bones(player);
        assertNotEquals(first, world.drawn.get(0));
    }

    @Test
    void noBonesWithoutChargesChestplateOrInFirstPerson() {
        assertEquals(0, world.bones(charged(world.player(null, ModItems.BONE_CHESTPLATE.get()), 0)));
        ServerPlayer bare = charged(world.player(null, ModItems.BONE_CHESTPLATE.get()), 3);
        bare.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        assertEquals(0, world.bones(bare));

        LocalPlayer self = world.local(null, ModItems.BONE_CHESTPLATE.get());
        charged(self, 3);
        Minecraft.m_91087_().f_91066_.cameraType = CameraType.FIRST_PERSON;
        assertEquals(0, world.bones(self));
        Minecraft.m_91087_().f_91066_.cameraType = CameraType.THIRD_PERSON_BACK;
        assertEquals(3, world.bones(self));
        // Puts the camera back because the Minecraft instance is shared with the tests that run
        // later.
        Minecraft.m_91087_().f_91066_.cameraType = CameraType.FIRST_PERSON;
    }
}
