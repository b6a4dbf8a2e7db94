/*
 * Checks the loaded mod from end to end through the test world. Loading twice must return the same
 * result and keep common setup's channel registrations. The creative tab must list all 53 pieces
 * in a fixed order, each with a language entry. Every public item handle in ModItems must be armor
 * whose id, slot and material agree with its field name, and the emerald material's numbers are
 * pinned. A bone shield message must also survive a trip over the channel and reach the client
 * renderer.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.morevanillaarmor.item.ModArmorMaterials;
import com.example.morevanillaarmor.item.ModItems;
import com.example.morevanillaarmor.network.BoneShieldSyncPacket;
import com.example.morevanillaarmor.network.FlintSharpenPacket;
import com.example.morevanillaarmor.network.ModNetwork;
import com.example.morevanillaarmor.network.StickMotherSyncPacket;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Loading, the creative tab, the items with their materials, and the network channel. */
class MyModTest {
    /**
     * JUnit creates a new instance for each test method, so each test builds its own TestWorld.
     * Player names still come from TestWorld's static counter, so they never repeat across tests.
     */
    private final TestWorld world = new TestWorld();

    @Test
    void loadingRegistersAndSetsUpOnce() {
        // Getting the same object from both calls shows that the second call reuses the first load
        // instead of registering everything again.
        assertSame(Launcher.load(), Launcher.load());
        assertInstanceOf(ArmorItem.class, ModItems.FEATHER_BOOTS.get());
        // Common setup ran ModNetwork.register.
        assertEquals(3, ModNetwork.CHANNEL.messageTypes().size());
    }

    @Test
    void creativeTabListsEveryPieceInOrder() throws IOException {
        // Builds the 53 expected registry paths, with materials in tab order and pieces from head
        // to feet. For bone the condition lets only the chestplate through, so bone adds one entry
        // and every other material adds four.
        List<String> expected = new ArrayList<>();
        for (String material : List.of("wooden", "cactus", "coal", "copper", "redstone", "lapis", "amethyst",
                "emerald", "bone", "obsidian", "crying_obsidian", "flint", "stick_mother", "feather"))
            for (String piece : List.of("helmet", "chestplate", "leggings", "boots"))
                if (!material.equals("bone") || piece.equals("chestplate")) expected.add(material + "_" + piece);
        CreativeModeTab tab = MyMod.MORE_ARMOR_TAB.get();

        assertEquals("morevanillaarmor:more_armor_tab", MyMod.MORE_ARMOR_TAB.getId().toString());
        // Maps each displayed stack to its item's registry path, so both the set of entries and
        // their order must match exactly.
        assertEquals(expected, tab.displayItems().stream()
                .map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).path()).toList());
        assertSame(ModItems.EMERALD_CHESTPLATE.get(), tab.getIconItem().m_41720_());
        String key = "creativetab.morevanillaarmor.more_armor_tab";
        assertEquals(key, tab.getDisplayName().getString());
        // If the lang file is missing, in is null and readAllBytes throws, which fails the test
        // instead of skipping the checks.
        try (InputStream in = MyMod.class.getResourceAsStream("/assets/morevanillaarmor/lang/en_us.json")) {
            String lang = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // (?s) lets .* run across the file's lines. The pattern needs the quoted key, a colon,
            // exactly one space and a non-empty quoted value, so an entry with other spacing or an
            // empty value fails.
            assertTrue(lang.matches("(?s).*\"" + key + "\": \"[^\"]+\".*"));
            for (String item : expected)
                assertTrue(lang.matches("(?s).*\"item\\.morevanillaarmor\\." + item + "\": \"[^\"]+\".*"), item);
        }
    }

    @Test
    void itemsAreArmorOfTheirMaterialAndSlot() throws IllegalAccessException {
        // getFields also returns ITEMS; the pattern match skips it because a DeferredRegister is
        // not a RegistryObject.
        for (Field field : ModItems.class.getFields()) {
            if (!(field.get(null) instanceof RegistryObject<?> object)) continue;
            ArmorItem item = (ArmorItem) object.get();
            String name = field.getName();
            assertEquals("morevanillaarmor:" + name.toLowerCase(), object.getId().toString());
            // getType gives the enum constant, for example CHESTPLATE, so COAL_CHESTPLATE must end
            // in _CHESTPLATE.
            assertTrue(name.endsWith("_" + item.getType()), name);
            ModArmorMaterials material = (ModArmorMaterials) item.getMaterial();
            // The material's enum name is the expected prefix, except for WOOD, whose fields start
            // with WOODEN_. For example, CRYING_OBSIDIAN_BOOTS passes with the prefix
            // CRYING_OBSIDIAN_.
            assertTrue(name.startsWith(material == ModArmorMaterials.WOOD ? "WOODEN_" : material + "_"), name);
        }

        ModArmorMaterials emerald = ModArmorMaterials.EMERALD;
        // Both arrays are indexed by the Type ordinal, from helmet to boots. Durability is a base
        // per slot times 37; the chestplate, for example, gets 16 * 37 = 592.
        int[] durability = { 11 * 37, 16 * 37, 15 * 37, 13 * 37 };
        int[] protection = { 4, 9, 7, 4 };
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            assertEquals(durability[type.ordinal()], emerald.m_266425_(type));
            assertEquals(protection[type.ordinal()], emerald.m_7366_(type));
        }
        assertEquals(15, emerald.m_6646_());
        assertSame(SoundEvents.f_11679_, emerald.m_7344_());
        assertEquals(1.5F, emerald.m_6651_());
        assertEquals(0.0F, emerald.m_6649_());
        assertEquals("emerald", emerald.m_6082_());
        assertTrue(emerald.m_6230_().test(new ItemStack(Items.f_42616_)));
    }

    @Test
    void channelCarriesTheMessagesAsBytes() {
        assertEquals("morevanillaarmor:main", ModNetwork.CHANNEL.name.toString());
        assertEquals("1", ModNetwork.CHANNEL.protocolVersion);
        assertEquals(List.of(BoneShieldSyncPacket.class, StickMotherSyncPacket.class, FlintSharpenPacket.class),
                ModNetwork.CHANNEL.messageTypes());

        // Only the bone chestplate is worn and the head slot is left empty, so the client draws
        // bones around this player.
        ServerPlayer player = world.player(null, ModItems.BONE_CHESTPLATE.get());
        BoneShieldSyncPacket message = new BoneShieldSyncPacket(player.m_20148_(), 3);
        ModNetwork.sendToPlayer(player, message);
        Object received = TestWorld.sent(player, BoneShieldSyncPacket.class).get(0);
        // A different object arriving shows that the message went through encoding and decoding
        // rather than being handed over as it was.
        assertTrue(received != message, "decoded anew from the bytes");
        // Both fields came across: the client draws three bones around this player.
        assertEquals(3, world.bones(player));
    }
}
