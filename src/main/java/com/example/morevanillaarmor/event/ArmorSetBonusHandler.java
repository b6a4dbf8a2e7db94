/*
 * Grants full armor set bonuses on each player tick and on damage events. onPlayerTick checks
 * which four-piece sets are worn, adds or removes fixed attribute modifiers, keeps effects topped
 * up, and advances per-player counters for emerald charges, bone shield charges, feather flight
 * budget and flint sharpening. onLivingHurt spends the charges that onPlayerTick refills, and
 * onCactusHurt strikes back at living attackers. Counters live in static collections keyed by the
 * player's name string, and bone shield and stick mother changes go to clients through ModNetwork
 * packets. Flint sharpness is kept both as a level in the weapon's tag and as a marked sharpness
 * entry, and is stripped again from nearby dropped items, open container slots and, once the set
 * comes off, the whole inventory.
 */
package com.example.morevanillaarmor.event;

import com.example.morevanillaarmor.MyMod;
import com.example.morevanillaarmor.item.ModItems;
import com.example.morevanillaarmor.network.BoneShieldSyncPacket;
import com.example.morevanillaarmor.network.ModNetwork;
import com.example.morevanillaarmor.network.StickMotherSyncPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * All state below is static and shared by every player, keyed by the string from
 * m_7755_().getString(); apart from STICK_MOTHER_PLAYERS at logout, entries are removed only when
 * a tick finds the matching set gone.
 */
@Mod.EventBusSubscriber(modid = MyMod.MOD_ID)
public class ArmorSetBonusHandler {

    /**
     * Each value is {time of last refill, charges}; charges grow only up to MAX_IMMUNE_CHARGES, so
     * with a cap of 1 a player holds at most one zeroed hit at a time.
     */
    private static final Map<String, long[]> EMERALD_IMMUNE_DATA = new HashMap<>();
    private static final int MAX_IMMUNE_CHARGES = 1;
    private static final int IMMUNE_INTERVAL = 900;

    /**
     * Counts handler calls spent sharpening toward the next level; reaching FLINT_CHARGE_INTERVAL
     * raises the level by one up to FLINT_MAX_SHARPNESS, so going from 0 to 3 takes 3 × 160 = 480
     * sharpening calls.
     */
    private static final Map<String, Integer> FLINT_CHARGE_TICKS = new HashMap<>();
    private static final int FLINT_CHARGE_INTERVAL = 160;
    private static final int FLINT_MAX_SHARPNESS = 3;
    /**
     * Key in the weapon's own tag holding the flint level; its presence is what marks a weapon as
     * flint-sharpened for every strip and restore pass below.
     */
    private static final String FLINT_SHARPNESS_TAG = "morevanillaarmor_flint_sharpness";

    /**
     * Shield charges and the time of the last refill; both maps are written together and both
     * entries are removed when the chestplate comes off.
     */
    private static final Map<String, Integer> BONE_SHIELD_CHARGES = new HashMap<>();
    private static final Map<String, Long> BONE_SHIELD_LAST_REFRESH = new HashMap<>();
    private static final int BONE_SHIELD_MAX = 5;
    private static final int BONE_SHIELD_INTERVAL = 1200;

    /**
     * Players whose client was last told the stick mother set is on, so the sync packet goes out
     * only when that state flips.
     */
    private static final Set<String> STICK_MOTHER_PLAYERS = new HashSet<>();

    // The bonus modifiers are saved with the player, so their ids stay the same from one start to
    // the next and a saved bonus is found again and never added twice.
    private static final UUID WOOD_BONUS_UUID = UUID.fromString("b7ee2705-0745-4760-a45b-62c77098cae1");
    private static final UUID COPPER_BONUS_UUID = UUID.fromString("a672ca4c-e43e-4e85-b11b-cec82772e86a");

    private static final AttributeModifier WOOD_BONUS = 
            new AttributeModifier(WOOD_BONUS_UUID, "wood_bonus", 1.0, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier COPPER_BONUS = 
            new AttributeModifier(COPPER_BONUS_UUID, "copper_bonus", 1.0, AttributeModifier.Operation.ADDITION);
 
    /**
     * Remaining flight budget per player; an entry exists only while this handler manages flight
     * for that player, which the set-removal branch relies on.
     */
    private static final Map<String, Integer> FEATHER_FLIGHT_TICKS = new HashMap<>();
    private static final int FEATHER_MAX_FLIGHT = 60;

    private static final UUID LEATHER_TOUGHNESS_UUID = UUID.fromString("a6d55622-f0d5-4ee7-b2b9-d89a64e5347b");
    private static final UUID IRON_ARMOR_UUID = UUID.fromString("192e7718-2678-4c71-aaa2-e7b6929c6fb8");
    private static final UUID CHAIN_TOUGHNESS_UUID = UUID.fromString("eb16f412-e646-4391-b8d2-8488cd914ba7");
    private static final UUID DIAMOND_ARMOR_UUID = UUID.fromString("0d65aef4-b608-490d-bce2-7420ecb98896");
    private static final UUID NETHERITE_ARMOR_UUID = UUID.fromString("623c81d6-69a9-4b55-b983-9e65d76f35b6");

    /**
     * Leather and chain go through applyToughnessBonus, while iron, diamond and netherite go
     * through applyArmorBonus, so they land on two different attributes; each adds its flat amount
     * only while its whole set is worn.
     */
    private static final AttributeModifier LEATHER_TOUGHNESS = 
            new AttributeModifier(LEATHER_TOUGHNESS_UUID, "leather_set_toughness", 16.0, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier IRON_ARMOR = 
            new AttributeModifier(IRON_ARMOR_UUID, "iron_set_armor", 2.0, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier CHAIN_TOUGHNESS = 
            new AttributeModifier(CHAIN_TOUGHNESS_UUID, "chain_set_toughness", 4.0, AttributeModifier.Operation.ADDITION);

    private static final AttributeModifier DIAMOND_ARMOR = 
            new AttributeModifier(DIAMOND_ARMOR_UUID, "diamond_set_armor", 3.0, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier NETHERITE_ARMOR = 
            new AttributeModifier(NETHERITE_ARMOR_UUID, "netherite_set_armor", 7.0, AttributeModifier.Operation.ADDITION);

    /**
     * Length of every effect granted by manageEffect; once it runs out, the next tick grants it
     * again while the set is still worn.
     */
    private static final int ARMOR_EFFECT_DURATION = 70800;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the logic runs once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        // onLivingHurt and onCactusHurt make the same f_46443_ check, so the shared maps are
        // changed under one condition only.
        if (event.player.m_9236_().f_46443_) return;
        Player player = event.player;
        String playerName = player.m_7755_().getString();
        // One time value for the whole tick; the emerald and bone intervals are measured as
        // differences against it.
        long currentTime = player.m_9236_().m_46467_();

        // Each flag needs all four matching pieces, so a mixed set gives none of the bonuses
        // below.
        boolean woodSet = isWearingSet(player, ModItems.WOODEN_HELMET.get(), ModItems.WOODEN_CHESTPLATE.get(),
                ModItems.WOODEN_LEGGINGS.get(), ModItems.WOODEN_BOOTS.get());
        boolean coalSet = isWearingSet(player, ModItems.COAL_HELMET.get(), ModItems.COAL_CHESTPLATE.get(),
                ModItems.COAL_LEGGINGS.get(), ModItems.COAL_BOOTS.get());
        boolean copperSet = isWearingSet(player, ModItems.COPPER_HELMET.get(), ModItems.COPPER_CHESTPLATE.get(),
                ModItems.COPPER_LEGGINGS.get(), ModItems.COPPER_BOOTS.get());
        boolean redstoneSet = isWearingSet(player, ModItems.REDSTONE_HELMET.get(), ModItems.REDSTONE_CHESTPLATE.get(),
                ModItems.REDSTONE_LEGGINGS.get(), ModItems.REDSTONE_BOOTS.get());
        boolean lapisSet = isWearingSet(player, ModItems.LAPIS_HELMET.get(), ModItems.LAPIS_CHESTPLATE.get(),
                ModItems.LAPIS_LEGGINGS.get(), ModItems.LAPIS_BOOTS.get());
        boolean amethystSet = isWearingSet(player, ModItems.AMETHYST_HELMET.get(), ModItems.AMETHYST_CHESTPLATE.get(),
                ModItems.AMETHYST_LEGGINGS.get(), ModItems.AMETHYST_BOOTS.get());
        boolean emeraldSet = isWearingSet(player, ModItems.EMERALD_HELMET.get(), ModItems.EMERALD_CHESTPLATE.get(),
                ModItems.EMERALD_LEGGINGS.get(), ModItems.EMERALD_BOOTS.get());
        boolean obsidianSet = isWearingSet(player, ModItems.OBSIDIAN_HELMET.get(), ModItems.OBSIDIAN_CHESTPLATE.get(),
                ModItems.OBSIDIAN_LEGGINGS.get(), ModItems.OBSIDIAN_BOOTS.get());
        boolean cryingObsidianSet = isWearingSet(player, ModItems.CRYING_OBSIDIAN_HELMET.get(), ModItems.CRYING_OBSIDIAN_CHESTPLATE.get(),
                ModItems.CRYING_OBSIDIAN_LEGGINGS.get(), ModItems.CRYING_OBSIDIAN_BOOTS.get());
        boolean leatherSet = isWearingSet(player, Items.f_42407_, Items.f_42408_, Items.f_42462_, Items.f_42463_);
        boolean goldSet = isWearingSet(player, Items.f_42476_, Items.f_42477_, Items.f_42478_, Items.f_42479_);
        boolean ironSet = isWearingSet(player, Items.f_42468_, Items.f_42469_, Items.f_42470_, Items.f_42471_);
        boolean chainSet = isWearingSet(player, Items.f_42464_, Items.f_42465_, Items.f_42466_, Items.f_42467_);
        boolean diamondSet = isWearingSet(player, Items.f_42472_, Items.f_42473_, Items.f_42474_, Items.f_42475_);
        boolean netheriteSet = isWearingSet(player, Items.f_42480_, Items.f_42481_, Items.f_42482_, Items.f_42483_);
        boolean flintSet = isWearingSet(player, ModItems.FLINT_HELMET.get(), ModItems.FLINT_CHESTPLATE.get(),
                ModItems.FLINT_LEGGINGS.get(), ModItems.FLINT_BOOTS.get());
        boolean stickMotherSet = isWearingSet(player, ModItems.STICK_MOTHER_HELMET.get(), ModItems.STICK_MOTHER_CHESTPLATE.get(),
                ModItems.STICK_MOTHER_LEGGINGS.get(), ModItems.STICK_MOTHER_BOOTS.get());
        boolean featherSet = isWearingSet(player, ModItems.FEATHER_HELMET.get(), ModItems.FEATHER_CHESTPLATE.get(),
                ModItems.FEATHER_LEGGINGS.get(), ModItems.FEATHER_BOOTS.get());

        // Each call either adds its modifier once, found by its fixed id, or removes it by that
        // id, so running it every tick is cheap and a removed set loses its bonus on the next
        // tick.
        applyArmorBonus(player, woodSet, WOOD_BONUS_UUID, WOOD_BONUS);
        applyArmorBonus(player, copperSet, COPPER_BONUS_UUID, COPPER_BONUS);
        applyToughnessBonus(player, leatherSet, LEATHER_TOUGHNESS_UUID, LEATHER_TOUGHNESS);
        applyArmorBonus(player, ironSet, IRON_ARMOR_UUID, IRON_ARMOR);
        applyToughnessBonus(player, chainSet, CHAIN_TOUGHNESS_UUID, CHAIN_TOUGHNESS);
        applyArmorBonus(player, diamondSet, DIAMOND_ARMOR_UUID, DIAMOND_ARMOR);
        applyArmorBonus(player, netheriteSet, NETHERITE_ARMOR_UUID, NETHERITE_ARMOR);

        // These effects depend on one set each; manageEffect removes them again when the flag is
        // false.
        manageEffect(player, lapisSet, MobEffects.f_19596_, 0);
        manageEffect(player, lapisSet, MobEffects.f_19608_, 0);
        manageEffect(player, amethystSet, MobEffects.f_19611_, 0);
        manageEffect(player, featherSet, MobEffects.f_19591_, 0);

        // Where two sets share an effect, the stronger one is checked first: gold gives amplifier
        // 1, coal gives 0. manageEffect replaces only a lower amplifier, so swapping from gold to
        // coal keeps the amplifier-1 instance until it ends.
        if (goldSet) manageEffect(player, true, MobEffects.f_19598_, 1);
        else if (coalSet) manageEffect(player, true, MobEffects.f_19598_, 0);
        else removeArmorEffect(player, MobEffects.f_19598_);

        // Crying obsidian outranks redstone in the same way, here and in the next block.
        if (cryingObsidianSet) manageEffect(player, true, MobEffects.f_19605_, 1);
        else if (redstoneSet) manageEffect(player, true, MobEffects.f_19605_, 0);
        else removeArmorEffect(player, MobEffects.f_19605_);

        if (cryingObsidianSet) manageEffect(player, true, MobEffects.f_19600_, 1);
        else if (redstoneSet) manageEffect(player, true, MobEffects.f_19600_, 0);
        else removeArmorEffect(player, MobEffects.f_19600_);

        // A creative player flies by game mode, so the set neither spends nor resets that flight.
        if (featherSet && !player.m_7500_()) {
            // A player without an entry starts with the full budget of 60.
            int remaining = FEATHER_FLIGHT_TICKS.getOrDefault(playerName, FEATHER_MAX_FLIGHT);

            // While m_20096_ is true the budget refills to 60. The entry is written so the removal
            // branch later knows this handler managed flight.
            if (player.m_20096_()) {
                remaining = FEATHER_MAX_FLIGHT;
                FEATHER_FLIGHT_TICKS.put(playerName, remaining);
            }
            // Each call with f_35935_ set spends one from the budget. At zero both flags are
            // cleared and the client is resynced; starting from 60, the 60th such call ends it.
            if (player.m_150110_().f_35935_) {
                remaining--;
                if (remaining <= 0) {
                    remaining = 0;
                    player.m_150110_().f_35935_ = false;
                    player.m_150110_().f_35936_ = false;
                    syncAbilities(player);
                }
                FEATHER_FLIGHT_TICKS.put(playerName, remaining);
            }
            // f_35936_ follows the budget, and syncAbilities runs only when the flag actually
            // changes, so steady ticks send no packet.
            if (remaining > 0) {
                if (!player.m_150110_().f_35936_) {
                    player.m_150110_().f_35936_ = true;
                    syncAbilities(player);
                }
            } else {
                if (player.m_150110_().f_35936_) {
                    player.m_150110_().f_35936_ = false;
                    syncAbilities(player);
                }
            }
        } else {
            // The map entry marks that this handler granted flight, so abilities are reset only
            // for players it touched, only once after the set comes off, and never in creative.
            if (FEATHER_FLIGHT_TICKS.containsKey(playerName) && !player.m_7500_()) {
                player.m_150110_().f_35936_ = false;
                player.m_150110_().f_35935_ = false;
                syncAbilities(player);
                FEATHER_FLIGHT_TICKS.remove(playerName);
            }
        }

        // On the first tick lastTime is -1, which gives one charge at once. After that the
        // timestamp is rewritten every IMMUNE_INTERVAL even when charges are already at the cap.
        // Example: refill at 0, rewrite at 900, a hit at 1000 spends the charge, and the next
        // charge comes at 1800.
        if (emeraldSet) {
            long[] data = EMERALD_IMMUNE_DATA.get(playerName);
            long lastTime = data != null ? data[0] : -1;
            int charges = data != null ? (int) data[1] : 0;

            if (lastTime == -1 || currentTime - lastTime >= IMMUNE_INTERVAL) {
                if (charges < MAX_IMMUNE_CHARGES) charges++;
                EMERALD_IMMUNE_DATA.put(playerName, new long[]{currentTime, charges});
            }
        } else {
            // Removing the set drops stored charges, so putting it back starts again from the -1
            // case with one charge.
            EMERALD_IMMUNE_DATA.remove(playerName);
        }

        // Unlike the other bonuses, the bone shield needs only the chestplate.
        boolean boneChestplate = player.m_6844_(EquipmentSlot.CHEST)
                .m_150930_(ModItems.BONE_CHESTPLATE.get());

        if (boneChestplate) {
            long lastRefresh = BONE_SHIELD_LAST_REFRESH.getOrDefault(playerName, -1L);
            int currentCharges = BONE_SHIELD_CHARGES.getOrDefault(playerName, 0);

            // The first tick with the chestplate only starts the timer with zero charges, so the
            // first refill comes BONE_SHIELD_INTERVAL later.
            if (lastRefresh == -1) {
                BONE_SHIELD_LAST_REFRESH.put(playerName, currentTime);
                BONE_SHIELD_CHARGES.put(playerName, 0);
                broadcastBoneShield(player, 0);
            } else if (currentTime - lastRefresh >= BONE_SHIELD_INTERVAL && currentCharges < BONE_SHIELD_MAX) {
                BONE_SHIELD_CHARGES.put(playerName, BONE_SHIELD_MAX);
                BONE_SHIELD_LAST_REFRESH.put(playerName, currentTime);
                broadcastBoneShield(player, BONE_SHIELD_MAX);
            }
        } else {
            // Clients are told zero only once, while entries still exist.
            if (BONE_SHIELD_CHARGES.containsKey(playerName) || BONE_SHIELD_LAST_REFRESH.containsKey(playerName)) {
                BONE_SHIELD_CHARGES.remove(playerName);
                BONE_SHIELD_LAST_REFRESH.remove(playerName);
                broadcastBoneShield(player, 0);
            }
        }


        // Any of these three sets grants this effect at amplifier 0.
        if (netheriteSet || obsidianSet || cryingObsidianSet) {
            manageEffect(player, true, MobEffects.f_19607_, 0);
        } else {
            removeArmorEffect(player, MobEffects.f_19607_);
        }

        // Sharpening needs a sword or axe in m_21205_ with no sharpness of its own.
        // hasVanillaSharpness counts sharpness on a flint-tagged weapon as flint-made, so an
        // already sharpened weapon can keep rising.
        if (flintSet) {
            ItemStack mainHand = player.m_21205_();
            if (isSwordOrAxe(mainHand) && !hasVanillaSharpness(mainHand)) {
                int currentLevel = 0;
                CompoundTag tag = mainHand.m_41783_();
                if (tag != null && tag.m_128441_(FLINT_SHARPNESS_TAG)) {
                    currentLevel = tag.m_128451_(FLINT_SHARPNESS_TAG);
                }
                if (currentLevel < FLINT_MAX_SHARPNESS) {
                    // Progress builds only while the name is in FLINT_SHARPENING_PLAYERS, managed
                    // through setPlayerSharpening. The else branch below resets the counter when
                    // the name is absent, so each level needs 160 unbroken calls.
                    if (FLINT_SHARPENING_PLAYERS.contains(playerName)) {
                    int ticks = FLINT_CHARGE_TICKS.getOrDefault(playerName, 0) + 1;
                    FLINT_CHARGE_TICKS.put(playerName, ticks);

                    // A sound plays every 24 calls. Within one 160-call level it plays at 24, 48 …
                    // 144, six times; at 160 only the upgrade sound plays, since 160 is not a
                    // multiple of 24.
                    if (ticks % 24 == 0) {
                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundEvents.f_11998_, SoundSource.PLAYERS, 0.5f, 1.0f);
                    }

                    // The counter is reset even when upgradeFlintSharpness returns 0, which only
                    // happens if the level already reached the cap.
                    if (ticks >= FLINT_CHARGE_INTERVAL) {
                        int newLevel = upgradeFlintSharpness(mainHand);
                        if (newLevel > 0) {
                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                    SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0f, 1.0f);
                        }
                        FLINT_CHARGE_TICKS.put(playerName, 0);
                    }
                } else {
                    FLINT_CHARGE_TICKS.put(playerName, 0);
                }
                }
            } else {
                // Anything other than a qualifying main-hand weapon restarts progress.
                FLINT_CHARGE_TICKS.put(playerName, 0);
            }
            // These three passes run every tick while the set is worn. The first restores flint
            // sharpness that reads lower than the stored level; the other two strip it from nearby
            // dropped items and from slots of another open container.
            maintainFlintSharpnessInInventory(player);
            removeFlintSharpnessFromDroppedItems(player);
            removeFlintSharpnessFromContainers(player);
        } else {
            // Taking the set off clears the sharpening state and strips flint sharpness from
            // everything the player carries.
            FLINT_CHARGE_TICKS.remove(playerName);
            FLINT_SHARPENING_PLAYERS.remove(playerName);
            removeAllFlintSharpness(player);
        }

        // Emerald outranks netherite here, amplifier 1 over 0.
        if (emeraldSet) {
            manageEffect(player, true, MobEffects.f_19606_, 1);
        } else if (netheriteSet) {
            manageEffect(player, true, MobEffects.f_19606_, 0);
        } else {
            removeArmorEffect(player, MobEffects.f_19606_);
        }

        if (stickMotherSet) {
            manageEffect(player, true, MobEffects.f_19609_, 0);
            // The packet goes out only when the entry is added or removed, that is, when the set
            // state flips or after a logout has cleared the entry.
            if (!STICK_MOTHER_PLAYERS.contains(playerName)) {
                STICK_MOTHER_PLAYERS.add(playerName);
                ModNetwork.sendToPlayer((ServerPlayer) player,
                        new StickMotherSyncPacket(player.m_20148_(), true));
            }
        } else {
            removeArmorEffect(player, MobEffects.f_19609_);
            if (STICK_MOTHER_PLAYERS.contains(playerName)) {
                STICK_MOTHER_PLAYERS.remove(playerName);
                ModNetwork.sendToPlayer((ServerPlayer) player,
                        new StickMotherSyncPacket(player.m_20148_(), false));
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Emerald immunity is checked first. Once it sets the amount to 0, the bone shield's
        // amount check fails, so a single hit never spends both kinds of charge.
        if (event.getEntity() instanceof Player player) {
            if (player.m_9236_().f_46443_) return;

            boolean emeraldSet = isWearingSet(player, ModItems.EMERALD_HELMET.get(), ModItems.EMERALD_CHESTPLATE.get(),
                    ModItems.EMERALD_LEGGINGS.get(), ModItems.EMERALD_BOOTS.get());
            if (emeraldSet) {
                String playerName = player.m_7755_().getString();
                long[] data = EMERALD_IMMUNE_DATA.get(playerName);
                // No entry means onPlayerTick has not refilled since the set went on, so the hit
                // goes through.
                if (data != null) {
                    int charges = (int) data[1];
                    if (charges > 0) {
                        event.setAmount(0);
                        charges--;
                        // The array is changed in place, so data[0] keeps the last refill time and
                        // the next refill is timed from that refill, not from this hit.
                        data[1] = charges;
                        EMERALD_IMMUNE_DATA.put(playerName, data);

                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundEvents.f_12346_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    }
                }
            }

                boolean boneChestplate = player.m_6844_(EquipmentSlot.CHEST)
                    .m_150930_(ModItems.BONE_CHESTPLATE.get());
            if (boneChestplate && event.getAmount() > 0) {
                String playerName = player.m_7755_().getString();
                // Each blocked hit spends one charge and broadcasts the new count; with 5 charges,
                // five separate hits are zeroed before damage gets through.
                int charges = BONE_SHIELD_CHARGES.getOrDefault(playerName, 0);
                if (charges > 0) {
                    event.setAmount(0);
                    charges--;
                    BONE_SHIELD_CHARGES.put(playerName, charges);
                    broadcastBoneShield(player, charges);

                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12346_, SoundSource.PLAYERS, 1.0f, 1.0f);
                }
            }
            return;
        }
    }

    /**
     * Second handler on the same event. When a cactus-set wearer is hurt and the source's m_7639_
     * is a living entity, that entity takes 3.0 damage from a source built with the player. The
     * amount is never checked, so this also runs for hits zeroed by emerald or bone charges.
     */
    @SubscribeEvent
public static void onCactusHurt(LivingHurtEvent event) {
    if (event.getEntity() instanceof Player player) {
        if (player.m_9236_().f_46443_) return;
        Entity attacker = event.getSource().m_7639_();
        if (attacker instanceof LivingEntity livingAttacker) {
            boolean cactusSet = isWearingSet(player, ModItems.CACTUS_HELMET.get(), ModItems.CACTUS_CHESTPLATE.get(),
                    ModItems.CACTUS_LEGGINGS.get(), ModItems.CACTUS_BOOTS.get());
            if (cactusSet) {
                DamageSource thorns =
                        player.m_9236_().m_269111_().m_269374_(player);
                livingAttacker.m_6469_(thorns, 3.0F);
            }
        }
    }
}

    /**
     * Compares each armor slot's item with the expected one; any empty or different slot makes the
     * whole check false.
     */
    private static boolean isWearingSet(Player player, Item helmet, Item chestplate, Item leggings, Item boots) {
        return player.m_6844_(EquipmentSlot.HEAD).m_150930_(helmet)
                && player.m_6844_(EquipmentSlot.CHEST).m_150930_(chestplate)
                && player.m_6844_(EquipmentSlot.LEGS).m_150930_(leggings)
                && player.m_6844_(EquipmentSlot.FEET).m_150930_(boots);
    }

    /**
     * Grants the effect when it is absent or has a lower amplifier. An equal or stronger existing
     * instance, whatever its origin, is left as it is. With wearing false it only delegates to
     * removeArmorEffect.
     */
    private static void manageEffect(Player player, boolean wearing, MobEffect effect, int amplifier) {
        if (wearing) {
            MobEffectInstance current = player.m_21124_(effect);
            if (current == null || current.m_19564_() < amplifier) {
                player.m_7292_(new MobEffectInstance(effect, ARMOR_EFFECT_DURATION, amplifier, false, false, true));
            }
        } else removeArmorEffect(player, effect);
    }

    // Only an effect with hidden particles, as manageEffect gives, is removed: potions and other
    // visible effects, and short-lived ones (20 ticks or less), are left alone
    private static void removeArmorEffect(Player player, MobEffect effect) {
        MobEffectInstance current = player.m_21124_(effect);
        if (current != null && current.m_19557_() > 20 && !current.m_19572_()) player.m_21195_(effect);
    }

    /**
     * Adds the modifier only when none with that id is present, and otherwise removes it by id. A
     * missing attribute instance makes the call do nothing.
     */
    private static void applyArmorBonus(Player player, boolean active, UUID uuid, AttributeModifier modifier) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22284_);
        if (attr == null) return;
        if (active) {
            if (attr.m_22111_(uuid) == null) attr.m_22125_(modifier);
        } else attr.m_22120_(uuid);
    }

    /**
     * Same pattern as applyArmorBonus, on the attribute the leather and chain bonuses use.
     */
    private static void applyToughnessBonus(Player player, boolean active, UUID uuid, AttributeModifier modifier) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22285_);
        if (attr == null) return;
        if (active) {
            if (attr.m_22111_(uuid) == null) attr.m_22125_(modifier);
        } else attr.m_22120_(uuid);
    }

    /**
     * Null and empty stacks are never weapons; only SwordItem and AxeItem instances count.
     */
    private static boolean isSwordOrAxe(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        return stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof AxeItem;
    }

    /**
     * True only for sharpness not made by this set. A weapon with the flint tag counts as having
     * none, so it stays eligible for upgrades.
     */
    private static boolean hasVanillaSharpness(ItemStack stack) {
        int vanillaLevel = EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack);
        if (vanillaLevel <= 0) return false;
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(FLINT_SHARPNESS_TAG)) return false;
        return true;
    }

    /**
     * Raises the stored flint level by one, mirrors it into the Enchantments list and returns the
     * new level. At FLINT_MAX_SHARPNESS it returns 0 and changes nothing.
     */
    private static int upgradeFlintSharpness(ItemStack stack) {
        int currentLevel = 0;
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(FLINT_SHARPNESS_TAG))
            currentLevel = tag.m_128451_(FLINT_SHARPNESS_TAG);
        if (currentLevel >= FLINT_MAX_SHARPNESS) return 0;
        currentLevel++;
        tag = stack.m_41784_();
        tag.m_128405_(FLINT_SHARPNESS_TAG, currentLevel);
        // An existing sharpness entry is rewritten to the new level and marked flint, so
        // removeFlintEnchantment can tell it apart later. If there is none, a marked entry is
        // appended. Example: going from 1 to 2 with one sharpness entry at lvl 1 leaves one entry
        // at lvl 2.
        ListTag enchantments = tag.m_128437_("Enchantments", 10);
        ListTag newEnchantments = new ListTag();
        boolean found = false;
        for (int i = 0; i < enchantments.size(); i++) {
            CompoundTag enchantTag = enchantments.m_128728_(i);
            String id = enchantTag.m_128461_("id");
            if (id.equals("minecraft:sharpness")) {
                enchantTag.m_128376_("lvl", (short) currentLevel);
                enchantTag.m_128379_("flint", true);
                found = true;
            }
            newEnchantments.add(enchantTag);
        }
        if (!found) {
            CompoundTag sharpnessTag = new CompoundTag();
            sharpnessTag.m_128359_("id", "minecraft:sharpness");
            sharpnessTag.m_128376_("lvl", (short) currentLevel);
            sharpnessTag.m_128379_("flint", true);
            newEnchantments.add(sharpnessTag);
        }
        tag.m_128365_("Enchantments", newEnchantments);
        return currentLevel;
    }

    /**
     * Walks the f_35974_ list, the offhand and the four armor slots. For each flint-tagged sword
     * or axe whose sharpness reads below the stored level, marked entries are dropped and one new
     * marked entry at the stored level is appended. Example: stored 3 and a reading of 1 leaves
     * one marked entry at 3.
     */
    private static void maintainFlintSharpnessInInventory(Player player) {
        List<ItemStack> allItems = new ArrayList<>();
        allItems.addAll(player.m_150109_().f_35974_);
        allItems.add(player.m_6844_(EquipmentSlot.OFFHAND));
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST,
                EquipmentSlot.LEGS, EquipmentSlot.FEET})
            allItems.add(player.m_6844_(slot));
        for (ItemStack stack : allItems) {
            if (stack == null || stack.m_41619_()) continue;
            if (!isSwordOrAxe(stack)) continue;
            CompoundTag tag = stack.m_41783_();
            if (tag == null || !tag.m_128441_(FLINT_SHARPNESS_TAG)) continue;
            int flintLevel = tag.m_128451_(FLINT_SHARPNESS_TAG);
            int currentLevel = EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack);
            if (currentLevel < flintLevel) {
                removeFlintEnchantment(stack);
                // Read again after removeFlintEnchantment, which may have removed the list key; in
                // that case the list comes back empty and only the new entry is written.
                ListTag enchantments = tag.m_128437_("Enchantments", 10);
                ListTag newEnchantments = new ListTag();
                for (int i = 0; i < enchantments.size(); i++)
                    newEnchantments.add(enchantments.m_128728_(i));
                CompoundTag sharpnessTag = new CompoundTag();
                sharpnessTag.m_128359_("id", "minecraft:sharpness");
                sharpnessTag.m_128376_("lvl", (short) flintLevel);
                sharpnessTag.m_128379_("flint", true);
                newEnchantments.add(sharpnessTag);
                tag.m_128365_("Enchantments", newEnchantments);
            }
        }
    }

    /**
     * Covers every item entity within range 10 of the player, whoever dropped it, so a
     * flint-sharpened weapon on the ground loses its bonus while the wearer is near.
     */
    private static void removeFlintSharpnessFromDroppedItems(Player player) {
        double range = 10.0;
        List<ItemEntity> droppedItems = player.m_9236_().m_6443_(ItemEntity.class,
                player.m_20191_().m_82400_(range), item -> item.m_32055_() != null && !item.m_32055_().m_41619_());
        for (ItemEntity entity : droppedItems)
            removeFlintSharpnessFromStack(entity.m_32055_());
    }

    /**
     * EquipmentSlot.values() covers the offhand a second time, plus the main hand. The repeat is
     * harmless because a stripped stack has no flint tag left for another pass.
     */
    private static void removeAllFlintSharpness(Player player) {
        List<ItemStack> allItems = new ArrayList<>();
        allItems.addAll(player.m_150109_().f_35974_);
        allItems.add(player.m_6844_(EquipmentSlot.OFFHAND));
        for (EquipmentSlot slot : EquipmentSlot.values())
            allItems.add(player.m_6844_(slot));
        for (ItemStack stack : allItems)
            removeFlintSharpnessFromStack(stack);
    }

    /**
     * Removes the level key, clears the tag if it is now empty, then strips marked entries. The
     * tag can only be empty at that point if it had no Enchantments list, so the later call has
     * nothing left to remove.
     */
    private static void removeFlintSharpnessFromStack(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return;
        if (!isSwordOrAxe(stack)) return;
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(FLINT_SHARPNESS_TAG)) {
            tag.m_128473_(FLINT_SHARPNESS_TAG);
            if (tag.m_128456_())
                stack.m_41751_(null);
            removeFlintEnchantment(stack);
        }
    }

    /**
     * Keeps every entry except sharpness marked flint, so other enchantments survive. When nothing
     * is left, the key itself is removed instead of storing an empty list.
     */
    private static void removeFlintEnchantment(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return;
        ListTag enchantments = tag.m_128437_("Enchantments", 10);
        ListTag newEnchantments = new ListTag();
        for (int i = 0; i < enchantments.size(); i++) {
            CompoundTag enchantTag = enchantments.m_128728_(i);
            String id = enchantTag.m_128461_("id");
            if (!(id.equals("minecraft:sharpness") && enchantTag.m_128471_("flint")))
                newEnchantments.add(enchantTag);
        }
        if (newEnchantments.isEmpty())
            tag.m_128473_("Enchantments");
        else
            tag.m_128365_("Enchantments", newEnchantments);
    }

    /**
     * Skips when f_36096_ is null or the same as f_36095_. Otherwise it strips flint sharpness
     * from every slot in that menu not backed by the player's own m_150109_ container, so a weapon
     * put into another container loses it.
     */
    private static void removeFlintSharpnessFromContainers(Player player) {
        if (player.f_36096_ == null || player.f_36096_ == player.f_36095_) return;
        for (Slot slot : player.f_36096_.f_38839_) {
            if (slot.f_40218_ == player.m_150109_()) continue;
            ItemStack stack = slot.m_7993_();
            if (!stack.m_41619_())
                removeFlintSharpnessFromStack(stack);
        }
    }

    /**
     * Sends the count to the player and to every other ServerPlayer found within range 64, keyed
     * by the player's m_20148_ value, so nearby clients receive it too.
     */
    private static void broadcastBoneShield(Player player, int charges) {
        BoneShieldSyncPacket packet = new BoneShieldSyncPacket(player.m_20148_(), charges);
        if (player instanceof ServerPlayer serverPlayer)
            ModNetwork.sendToPlayer(serverPlayer, packet);
        double range = 64.0;
        List<ServerPlayer> nearbyPlayers = player.m_9236_().m_6443_(ServerPlayer.class,
                player.m_20191_().m_82400_(range), p -> p != player);
        for (ServerPlayer nearby : nearbyPlayers)
            ModNetwork.sendToPlayer(nearby, packet);
    }
    /**
     * Names currently marked as sharpening; they change only through setPlayerSharpening and are
     * cleared when the flint set comes off.
     */
    private static final Set<String> FLINT_SHARPENING_PLAYERS = new HashSet<>();

    /**
     * Starts or stops flint progress for a name. After a stop, the counter resets on the next tick
     * that reaches the sharpening check in onPlayerTick.
     */
    public static void setPlayerSharpening(String playerName, boolean sharpening) {
        if (sharpening) {
            FLINT_SHARPENING_PLAYERS.add(playerName);
        } else {
            FLINT_SHARPENING_PLAYERS.remove(playerName);
        }
    }

    /**
     * The stick mother entry stands for what the client was told, so it goes at logout and the
     * client is told again after the next login.
     */
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        STICK_MOTHER_PLAYERS.remove(event.getEntity().m_7755_().getString());
    }

    /**
     * Sends the current abilities through a ServerPlayer's f_8906_; other player types get
     * nothing.
     */
    private static void syncAbilities(Player player) {
        if (player instanceof ServerPlayer sp) {
            sp.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(player.m_150110_()));
        }
    }
}
