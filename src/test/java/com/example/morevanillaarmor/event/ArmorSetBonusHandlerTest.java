/*
 * Drives the set-bonus handler through TestWorld by posting server player ticks, hits and client
 * ticks on the game bus. It then reads back attributes, effects, abilities, health, sent messages
 * and stack tags. Each test puts armor on from head to feet, ticks a set number of times, and
 * checks two things: the bonus appears with the full set, and it goes away once a piece or the
 * whole set is removed. Several tests also check what reaches nearby players, and what survives a
 * restart of the handler or a fresh login.
 */
package com.example.morevanillaarmor.event;

import static com.example.morevanillaarmor.TestWorld.sent;
import static com.example.morevanillaarmor.TestWorld.set;
import static com.example.morevanillaarmor.TestWorld.wear;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.morevanillaarmor.TestWorld;
import com.example.morevanillaarmor.item.ModItems;
import com.example.morevanillaarmor.network.BoneShieldSyncPacket;
import com.example.morevanillaarmor.network.StickMotherSyncPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.Test;

/** The set bonuses, driven by server ticks and hits on the game bus. */
class ArmorSetBonusHandlerTest {
    /**
     * Must match the key the handler writes on sharpened stacks. flintLevel reads this key and
     * flinted writes it.
     */
    private static final String FLINT_TAG = "morevanillaarmor_flint_sharpness";
    private final TestWorld world = new TestWorld();

    /**
     * No attacker entity is given. The damage goes through m_6469_, the same call the cactus test
     * uses, so the hurt listeners on the game bus see it.
     */
    private static void hit(Player player, float amount) {
        player.m_6469_(new DamageSource("generic", null), amount);
    }

    @Test
    void attributeBonusesFollowTheFullSet() throws Exception {
        // Each row holds the four items from head to feet, the attribute, and the value it must
        // reach with the full set on. The rows built from vanilla Items show sets the handler
        // rewards besides the mod's own.
        Object[][] bonuses = {
                { set("WOODEN"), Attributes.f_22284_, 1.0 }, { set("COPPER"), Attributes.f_22284_, 1.0 },
                { new Item[] { Items.f_42468_, Items.f_42469_, Items.f_42470_, Items.f_42471_ }, Attributes.f_22284_, 2.0 },
                { new Item[] { Items.f_42472_, Items.f_42473_, Items.f_42474_, Items.f_42475_ }, Attributes.f_22284_, 3.0 },
                { new Item[] { Items.f_42480_, Items.f_42481_, Items.f_42482_, Items.f_42483_ }, Attributes.f_22284_, 7.0 },
                { new Item[] { Items.f_42407_, Items.f_42408_, Items.f_42462_, Items.f_42463_ }, Attributes.f_22285_, 16.0 },
                { new Item[] { Items.f_42464_, Items.f_42465_, Items.f_42466_, Items.f_42467_ }, Attributes.f_22285_, 4.0 } };
        for (Object[] bonus : bonuses) {
            Item[] armor = (Item[]) bonus[0];
            ServerPlayer player = world.player(armor);
            world.tick(2, player);
            // The value must match exactly after two ticks, so a bonus added a second time on the
            // later tick would fail here.
            assertEquals((double) bonus[2], player.m_21051_((Attribute) bonus[1]).getValue());
            player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
            world.tick(1, player);
            // After only the helmet comes off, one tick must bring the value back to 0.0. A
            // partial set earns nothing, and the old bonus is removed rather than left in place.
            assertEquals(0.0, player.m_21051_((Attribute) bonus[1]).getValue());
        }

        // A restart loads the handler afresh; the bonus saved with the player is found again.
        ServerPlayer saved = world.player(set("WOODEN"));
        world.tick(1, saved);
        // Defines a second copy of the handler class from its own bytes. Its static state starts
        // empty, as after a restart, while the player still carries what the first tick gave it.
        byte[] code = ArmorSetBonusHandler.class.getResourceAsStream("ArmorSetBonusHandler.class").readAllBytes();
        var restart = new ClassLoader(getClass().getClassLoader()) {
            Class<?> load() {
                // A null name lets defineClass take the name from the bytes. The parent loader
                // supplies every other class, so the copy works with the same player types.
                return defineClass(null, code, 0, code.length);
            }
        };
        restart.load().getMethod("onPlayerTick", TickEvent.PlayerTickEvent.class)
                .invoke(null, new TickEvent.PlayerTickEvent(TickEvent.Phase.END, saved));
        // The value is still 1.0 rather than 2.0, so the fresh handler must recognise the bonus
        // already on the player instead of adding a second one.
        assertEquals(1.0, saved.m_21051_(Attributes.f_22284_).getValue());
    }

    @Test
    void effectsFollowTheSetAndTheStrongerSetWins() {
        Item[] gold = { Items.f_42476_, Items.f_42477_, Items.f_42478_, Items.f_42479_ };
        Item[] netherite = { Items.f_42480_, Items.f_42481_, Items.f_42482_, Items.f_42483_ };
        // Each row holds a set, an effect, and the value m_19564_ must read after one tick. Some
        // pairs give the same effect at different values and pin each set's own strength: gold 1
        // against coal 0, crying obsidian against redstone, and emerald against netherite.
        Object[][] effects = {
                { set("LAPIS"), MobEffects.f_19596_, 0 }, { set("LAPIS"), MobEffects.f_19608_, 0 },
                { set("AMETHYST"), MobEffects.f_19611_, 0 }, { set("FEATHER"), MobEffects.f_19591_, 0 },
                { gold, MobEffects.f_19598_, 1 }, { set("COAL"), MobEffects.f_19598_, 0 },
                { set("CRYING_OBSIDIAN"), MobEffects.f_19605_, 1 }, { set("CRYING_OBSIDIAN"), MobEffects.f_19600_, 1 },
                { set("REDSTONE"), MobEffects.f_19605_, 0 }, { set("REDSTONE"), MobEffects.f_19600_, 0 },
                { netherite, MobEffects.f_19607_, 0 }, { set("OBSIDIAN"), MobEffects.f_19607_, 0 },
                { set("CRYING_OBSIDIAN"), MobEffects.f_19607_, 0 },
                { set("EMERALD"), MobEffects.f_19606_, 1 }, { netherite, MobEffects.f_19606_, 0 },
                { set("STICK_MOTHER"), MobEffects.f_19609_, 0 } };
        for (Object[] effect : effects) {
            ServerPlayer player = world.player((Item[]) effect[0]);
            world.tick(1, player);
            // A missing effect gives null here, so a bonus not applied on the first tick fails
            // with a NullPointerException.
            assertEquals(effect[2], player.m_21124_((MobEffect) effect[1]).m_19564_());
            // Calling wear with no items empties all four slots, because each index past the end
            // of the array gets an empty stack.
            wear(player);
            world.tick(1, player);
            // One tick after the set comes off, the effect must be gone entirely, not left to run
            // out.
            assertNull(player.m_21124_((MobEffect) effect[1]));
        }
    }

    @Test
    void shortAndStrongerEffectsAreKept() {
        ServerPlayer player = world.player(set("COAL"));
        // This effect is added at 2 with particles hidden, above the 0 the coal set gives in the
        // table above. The tick must leave it at 2.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 600, 2, false, false, true));
        world.tick(1, player);
        assertEquals(2, player.m_21124_(MobEffects.f_19598_).m_19564_());

        wear(player);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 20, 0, false, false, true));
        // With the set off, a hidden effect of 20 ticks is kept and one of 21 ticks is removed, so
        // the cut-off lies between those two durations.
        world.tick(1, player);
        assertEquals(20, player.m_21124_(MobEffects.f_19598_).m_19557_());
        player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 21, 0, false, false, true));
        world.tick(1, player);
        assertNull(player.m_21124_(MobEffects.f_19598_));
        // A potion shows particles, unlike the set's effect, and is not taken away.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 3600, 0, false, true, true));
        world.tick(1, player);
        assertEquals(3600, player.m_21124_(MobEffects.f_19598_).m_19557_());
    }

    @Test
    void featherFlightLastsSixtyTicksAndRefillsOnTheGround() {
        ServerPlayer player = world.player(set("FEATHER"));
        Abilities abilities = player.m_150110_();
        world.tick(1, player);
        // One tick with the feather set must set f_35936_ and send exactly one abilities packet,
        // so the client learns of the change.
        assertTrue(abilities.f_35936_);
        assertEquals(1, sent(player, ClientboundPlayerAbilitiesPacket.class).size());

        player.onGround = false;
        abilities.f_35935_ = true;
        // Thirty ticks in the air spend half the budget. One tick on the ground with f_35935_ off
        // then refills it.
        world.tick(30, player);
        player.onGround = true;
        abilities.f_35935_ = false;
        world.tick(1, player);
        player.onGround = false;
        abilities.f_35935_ = true;
        // After the refill, 59 airborne ticks keep f_35935_ on and the 60th clears both flags. The
        // budget is therefore 60 ticks counted from the last landing, not from the first takeoff.
        world.tick(59, player);
        assertTrue(abilities.f_35935_, "the landing refilled the budget");
        world.tick(1, player);
        assertFalse(abilities.f_35935_);
        assertFalse(abilities.f_35936_);
        List<Object> packets = sent(player, ClientboundPlayerAbilitiesPacket.class);
        // The last packet sent carries mayfly false, so the client stops flying as well.
        assertFalse(((ClientboundPlayerAbilitiesPacket) packets.get(packets.size() - 1)).mayfly);

        wear(player);
        world.tick(2, player);
        // Taking the set off and ticking twice adds one packet, not two, so a packet goes out only
        // when the ability changes.
        assertEquals(packets.size() + 1, sent(player, ClientboundPlayerAbilitiesPacket.class).size());
    }

    @Test
    void emeraldChargeCancelsOneHitEveryNineHundredTicks() {
        ServerPlayer player = world.player(set("EMERALD"));
        // Health starts at 20. The first tick gives a charge, so the first hit of 4 is cancelled
        // and the second lands, leaving 16.
        world.tick(1, player);
        hit(player, 4);
        assertEquals(20, player.getHealth());
        hit(player, 4);
        assertEquals(16, player.getHealth());
        // 899 ticks after the charge was used is one tick short, so this hit lands and leaves 12.
        // One more tick makes 900, and the next hit is cancelled.
        world.tick(899, player);
        hit(player, 4);
        assertEquals(12, player.getHealth());
        world.tick(1, player);
        hit(player, 4);
        assertEquals(12, player.getHealth());

        // Taking a piece off drops the timer, so the set earns a charge at once when worn again.
        player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        // Taking the boots off for a tick resets the timer. Wearing them again for one tick
        // already gives a charge, so the hit is cancelled and health stays at 12.
        world.tick(1, player);
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.EMERALD_BOOTS.get()));
        world.tick(1, player);
        hit(player, 4);
        assertEquals(12, player.getHealth());
    }

    @Test
    void boneShieldFillsAfterTwelveHundredTicksAndIsShared() {
        ServerPlayer player = world.player(null, ModItems.BONE_CHESTPLATE.get());
        // With the wearer left where TestWorld created it, near at x 60 and far at x 70 bracket
        // the range in which shield updates reach other players.
        ServerPlayer near = world.player();
        near.setPos(60, 0, 0);
        ServerPlayer far = world.player();
        far.setPos(70, 0, 0);
        world.tick(1, player);
        // After 1 + 1199 = 1200 ticks the shield is still empty, so this hit lands and health
        // drops to 16.
        world.tick(1199, player);
        hit(player, 4);
        assertEquals(16, player.getHealth());

        // The next tick fills the shield to five charges. A hit then uses one charge, leaving four
        // bones, and health stays at 16.
        world.tick(1, player);
        assertEquals(5, world.bones(player));
        hit(player, 4);
        assertEquals(16, player.getHealth());
        assertEquals(4, world.bones(player));
        // The wearer and the player at x 60 each got three sync messages, and the one at x 70 got
        // none.
        assertEquals(3, sent(player, BoneShieldSyncPacket.class).size());
        assertEquals(3, sent(near, BoneShieldSyncPacket.class).size());
        assertEquals(0, sent(far, BoneShieldSyncPacket.class).size());

        wear(player);
        world.tick(1, player);
        // Putting the chestplate back without a tick shows no bones, so taking it off cleared the
        // charges rather than only hiding them.
        wear(player, null, ModItems.BONE_CHESTPLATE.get());
        assertEquals(0, world.bones(player));
    }

    @Test
    void aHitAlreadyAtZeroUsesNoBoneCharge() {
        // An emerald set and the bone chestplate share the chest slot, so a hit another listener
        // brought to zero stands for the one emerald cancelled.
        ServerPlayer player = world.player(null, ModItems.BONE_CHESTPLATE.get());
        // 1201 ticks leave the shield full at five charges.
        world.tick(1201, player);
        hit(player, 0);
        assertEquals(5, world.bones(player));
    }

    @Test
    void cactusSetThornsTheAttacker() {
        ServerPlayer wearer = world.player(set("CACTUS"));
        ServerPlayer attacker = world.player();
        List<DamageSource> thorns = new ArrayList<>();
        // The listener stays on the global bus after this test, so it records only hurts of this
        // attacker instance.
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent event) -> {
            if (event.getEntity() == attacker) thorns.add(event.getSource());
        });
        wearer.m_6469_(new DamageSource("player", attacker), 2);
        assertEquals(18, wearer.getHealth());
        // The wearer takes the 2 points, and the attacker drops from 20 to 17.
        assertEquals(17, attacker.getHealth());
        assertEquals("thorns", thorns.get(0).getMsgId());
        // m_7639_ of the thorns source must be the wearer, so the reflected damage is credited to
        // them.
        assertSame(wearer, thorns.get(0).m_7639_());
    }

    /** Holds or lets go of sneak and use, and runs a client tick. */
    private static void sharpen(boolean held) {
        Options options = Minecraft.m_91087_().f_91066_;
        // Both key mappings are set before the client tick is posted, so the listeners on that
        // tick see them as held or released.
        options.f_92090_.setDown(held);
        options.f_92095_.setDown(held);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static int flintLevel(ItemStack stack) {
        // A stack with no tag compound counts as level 0.
        return stack.m_41783_() == null ? 0 : stack.m_41783_().m_128451_(FLINT_TAG);
    }

    /** A sword already sharpened by the flint set to the given level. */
    private static ItemStack flinted(int level) {
        ItemStack stack = new ItemStack(new SwordItem(new Item.Properties()));
        CompoundTag sharpness = new CompoundTag();
        sharpness.m_128359_("id", "minecraft:sharpness");
        sharpness.m_128376_("lvl", (short) level);
        // The enchantment entry also carries flint set to true. Together with FLINT_TAG, the tests
        // treat this stack like one the handler sharpened.
        sharpness.m_128379_("flint", true);
        ListTag enchantments = new ListTag();
        enchantments.add(sharpness);
        stack.m_41784_().m_128365_("Enchantments", enchantments);
        stack.m_41784_().m_128405_(FLINT_TAG, level);
        return stack;
    }

    @Test
    void flintSetSharpensTheHeldSwordWhileTheClientSharpens() {
        LocalPlayer player = world.local(set("FLINT"));
        ItemStack sword = new ItemStack(new SwordItem(new Item.Properties()));
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        sharpen(true);
        // 160 ticks with both keys held give one level, stored both in FLINT_TAG and as sharpness
        // 1.
        world.tick(160, player);
        assertEquals(1, flintLevel(sword));
        assertEquals(1, EnchantmentHelper.m_44843_(Enchantments.f_44977_, sword));

        sharpen(false);
        // With the keys released, another 160 ticks add nothing.
        world.tick(160, player);
        assertEquals(1, flintLevel(sword));
    }

    @Test
    void flintSharpnessStaysCappedOnCarriedWeaponsOnly() {
        LocalPlayer player = world.local(set("FLINT"));
        ItemStack sword = new ItemStack(new SwordItem(new Item.Properties()));
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        sharpen(true);
        // 640 ticks would make four levels, but the level stops at 3.
        world.tick(160 * 4, player);
        assertEquals(3, flintLevel(sword));

        ItemStack ownSharpness = flinted(2);
        // Without FLINT_TAG, the sharpness 2 counts as the sword's own. Sharpening for 160 ticks
        // neither adds a flint level nor changes that sharpness.
        ownSharpness.m_41783_().m_128473_(FLINT_TAG);
        player.setItemSlot(EquipmentSlot.MAINHAND, ownSharpness);
        world.tick(160, player);
        assertEquals(0, flintLevel(ownSharpness));
        assertEquals(2, EnchantmentHelper.m_44843_(Enchantments.f_44977_, ownSharpness));
        sharpen(false);

        // Lost sharpness comes back on a carried weapon; dropped and container copies lose theirs.
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        // The enchantment list is removed while FLINT_TAG still says 3. The next tick must bring
        // sharpness 3 back.
        sword.m_41783_().m_128473_("Enchantments");
        // These stacks are held by item entities at x 9 and x 12. The nearer one must lose its
        // sharpness and the farther one must keep its tag, so only drops within that distance are
        // stripped.
        ItemStack near = new ItemEntity(world.level, 9, 0, 0, flinted(1)).m_32055_();
        ItemStack away = new ItemEntity(world.level, 12, 0, 0, flinted(1)).m_32055_();
        ItemStack chest = flinted(1);
        ItemStack ownSlot = flinted(1);
        AbstractContainerMenu menu = new AbstractContainerMenu();
        // The open menu holds one slot backed by an unrelated container and one backed by the
        // player's inventory. Only the copy in the first slot loses its tag.
        menu.f_38839_.add(new Slot(new Container() { }, chest));
        menu.f_38839_.add(new Slot(player.m_150109_(), ownSlot));
        player.f_36096_ = menu;
        world.tick(1, player);
        assertEquals(3, EnchantmentHelper.m_44843_(Enchantments.f_44977_, sword));
        assertEquals(0, EnchantmentHelper.m_44843_(Enchantments.f_44977_, near));
        assertEquals(1, flintLevel(away));
        assertEquals(0, flintLevel(chest));
        assertEquals(1, flintLevel(ownSlot));

        ItemStack axe = flinted(2);
        // Slot 5 of f_35974_ holds another flinted stack. Once the set comes off, one tick strips
        // the flint sharpness from both the sword and this stack.
        player.m_150109_().f_35974_.set(5, axe);
        wear(player);
        world.tick(1, player);
        assertEquals(0, EnchantmentHelper.m_44843_(Enchantments.f_44977_, sword));
        assertEquals(0, flintLevel(axe));
    }

    @Test
    void stickMotherSetHidesThePlayerOnTheClient() {
        ServerPlayer player = world.player(set("STICK_MOTHER"));
        world.tick(2, player);
        // Two ticks with the set send one message, so it goes out when the state changes, not on
        // every tick.
        assertEquals(1, sent(player, StickMotherSyncPacket.class).size());
        // post returns true when a cancelable event was cancelled, so the player's model is not
        // drawn and the name tag is denied as well.
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, 0, null, null, 0)));
        RenderNameTagEvent nameTag = new RenderNameTagEvent(player);
        MinecraftForge.EVENT_BUS.post(nameTag);
        assertEquals(Event.Result.DENY, nameTag.getResult());

        wear(player);
        world.tick(2, player);
        // Taking the set off sends the second message, and both render checks return to normal.
        assertEquals(2, sent(player, StickMotherSyncPacket.class).size());
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, 0, null, null, 0)));
        nameTag = new RenderNameTagEvent(player);
        MinecraftForge.EVENT_BUS.post(nameTag);
        assertEquals(Event.Result.DEFAULT, nameTag.getResult());

        // A player who logs out wearing the set is hidden again after the next login.
        wear(player, set("STICK_MOTHER"));
        world.tick(1, player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        // After logout, a new player is built with the same name. Messages go out only on a
        // change, so its receiving one on its first tick shows that logout cleared the state kept
        // under that name.
        ServerPlayer rejoined = wear(new ServerPlayer(world.level, player.m_7755_().getString()), set("STICK_MOTHER"));
        world.tick(1, rejoined);
        assertEquals(1, sent(rejoined, StickMotherSyncPacket.class).size());
    }
}
