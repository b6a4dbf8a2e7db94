package com.example.morevanillaarmor;

import com.example.morevanillaarmor.item.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.RegistryObject;

import org.joml.Vector3f;

import standin.Launcher;

/**
 * A server level on the loaded mod, with players in it; every player gets a name of its own, since
 * the handlers keep their state by name.
 */
public class TestWorld {
    /**
     * The counter is static, so names stay unique across every TestWorld in the run, not just
     * within one.
     */
    private static int players;

    public final Level level = new Level(false);
    /** Where each bone drawn by the item renderer stood, relative to the player. */
    public final List<Vector3f> drawn = new ArrayList<>();

    public TestWorld() {
        Launcher.load();
        // Each bone drawn is recorded by its translation, so drawn.size() counts bones and each
        // entry gives its position.
        Minecraft.m_91087_().itemRenderer = new ItemRenderer() {
            @Override
            public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay,
                                  PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
                drawn.add(poseStack.pose().getTranslation(new Vector3f()));
            }
        };
    }

    /** A player on the ground wearing the pieces from head to feet (null for an empty slot). */
    public ServerPlayer player(Item... armor) {
        // A fresh name per player keeps handler state from one player leaking into the next.
        return wear(new ServerPlayer(level, "player" + players++), armor);
    }

    /** The same, as the client's own player. */
    public LocalPlayer local(Item... armor) {
        LocalPlayer player = wear(new LocalPlayer(level, "local" + players++), armor);
        // This makes the player the client's own, so camera-based checks such as first person
        // apply to it.
        Minecraft.m_91087_().f_91074_ = player;
        return player;
    }

    public static <P extends Player> P wear(P player, Item... armor) {
        EquipmentSlot[] slots = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET };
        // Pieces past the fourth are ignored and missing ones clear their slot, so wear(player)
        // with no items strips all armor.
        for (int i = 0; i < slots.length; i++)
            player.setItemSlot(slots[i], new ItemStack(i < armor.length ? armor[i] : null));
        // Standing on the ground counts as a landing for the feather set's flight budget.
        player.onGround = true;
        return player;
    }

    /** The mod's four pieces of a material, e.g. set("CRYING_OBSIDIAN"). */
    public static Item[] set(String material) {
        Item[] pieces = new Item[4];
        String[] names = { "_HELMET", "_CHESTPLATE", "_LEGGINGS", "_BOOTS" };
        try {
            for (int i = 0; i < 4; i++)
                pieces[i] = (Item) ((RegistryObject<?>) ModItems.class.getField(material + names[i]).get(null)).get();
        } catch (ReflectiveOperationException e) {
            // An unknown material, or one without all four fields such as BONE, fails here with
            // the material in the message.
            throw new IllegalArgumentException(material, e);
        }
        return pieces;
    }

    /** Advances the clock and posts a server tick for each player, the given number of times. */
    public void tick(int times, Player... players) {
        for (int i = 0; i < times; i++) {
            // The clock moves before the posts, so every handler in a step sees the new time; each
            // player gets one tick per step.
            level.gameTime++;
            for (Player player : players)
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    /** Renders the player and returns how many bones were drawn around it. */
    public int bones(Player player) {
        // Clearing first makes the count cover only this render.
        drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, 0, new PoseStack(), null, 0));
        return drawn.size();
    }

    /** The messages and packets of a type sent on the player's connection. */
    public static List<Object> sent(ServerPlayer player, Class<?> type) {
        return player.f_8906_.sent.stream().filter(type::isInstance).toList();
    }
}
