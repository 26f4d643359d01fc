/*
 * Runs the mod outside the game. load builds DallenexMod once and subscribes four event classes to
 * the NeoForge bus; spawn and use place entities and right-click items for both main and
 * ModJobsTest. main sets up one server with an overworld and a nether and uses the items in turn
 * on one player and a mob, bringing in a new mob or player where a step used one up. report prints
 * the state after each step and empties the player's messages, so each report lists only new ones.
 */
package net.dallenex;

import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventBus;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** Plays the game's part on the stand-in in stubs/: loads the mod, then uses each item once. */
public final class ExampleHost {

    /**
     * Read and set only inside the synchronized load, so calls after the first register nothing
     * again.
     */
    private static boolean loaded;

    /** Once a run, as the game starts: makes the mod and registers its @EventBusSubscriber classes. */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        // The items and effects register on this fresh bus, while ShieldPotionHandler joins
        // NeoForge.EVENT_BUS, where every event below is posted.
        new DallenexMod(new EventBus());
        // The totem's listener comes before the teleporter's, so a death it cancels is not saved.
        for (Class<?> subscriber : List.of(CloakEvents.class, CloakClientEvents.class,
                WarGodTotemEvents.class, DeathTeleporterEvents.class)) {
            NeoForge.EVENT_BUS.register(subscriber);
        }
    }

    public static <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.moveTo(x, y, z);
        entity.level().addFreshEntity(entity);
        return entity;
    }

    /** A right-click with the item in the main hand. */
    public static InteractionResultHolder<ItemStack> use(Player player, Item item) {
        // Replaces whatever the hand held with a new one-item stack, since use may read the stack
        // back from the hand, as the cloak does.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        return item.use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    public static void main(String[] args) {
        load();
        MinecraftServer server = new MinecraftServer();
        // Each ServerLevel adds itself to the server's levels map, so the nether can later be
        // found there by key.
        ServerLevel overworld = new ServerLevel(server, Level.OVERWORLD);
        ServerLevel nether = new ServerLevel(server, Level.NETHER);
        ServerPlayer player = spawn(new ServerPlayer(overworld), 0, 64, 0);
        LivingEntity mob = spawn(new LivingEntity(overworld), 0, 64, 5);

        // Target before attacker: the mob is hit and the player hits.
        ModItems.EXTINGUISHER.get().hurtEnemy(ItemStack.EMPTY, mob, player);
        report("Extinguisher hit, mob blinded: " + mob.hasEffect(MobEffects.BLINDNESS), player, mob);
        use(player, ModItems.UNFORGIVABLE_WAND.get());
        report("Unforgivable wand", player, mob);

        mob = spawn(new LivingEntity(overworld), 0, 64, 5);
        Item bat = ModItems.ELIMINATION_BAT.get();
        use(player, bat);
        // The last argument is the ticks left: 72000 - 100 = 71900 stands for 100 ticks held when
        // the use lasts 72000; ModJobsTest reads the duration from getUseDuration instead.
        bat.releaseUsing(player.getMainHandItem(), overworld, player, 72000 - 100);
        report(bat.getName(ItemStack.EMPTY).getString() + " released after 100 ticks", player, mob);

        mob = spawn(new LivingEntity(overworld), 0, 64, 3);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.WAR_GOD_TOTEM.get()));
        player.hurt(player.damageSources().magic(), 100);
        report("Lethal hit on a War God totem holder", player, mob);

        player.teleportTo(nether, 12, 70, -4, Set.of(), 0, 0);
        player.hurt(player.damageSources().magic(), 100);
        ServerPlayer respawned = spawn(new ServerPlayer(overworld), 0, 64, 0);
        // true marks the clone as following a death, so listeners can carry saved data from the
        // dead player to the new one.
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
        use(respawned, ModItems.DEATH_TELEPORTER.get());
        report("Death teleporter, now in " + respawned.level().dimension().location(), respawned, mob);

        ShieldPotionHandler.startShield(respawned);
        System.out.println("Shield: max health " + respawned.getMaxHealth());
        // One post per tick; ModJobsTest shows max health back to 20 after 2400 of them.
        for (int tick = 0; tick < 2400; tick++) {
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(respawned));
        }
        report("Shield after 2400 ticks", respawned, mob);

        use(respawned, ModItems.INVISIBILITY_CLOAK.get());
        respawned.hurt(respawned.damageSources().magic(), 5);
        boolean drawn = !NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(respawned)).isCanceled();
        report("Invisibility cloak and a hit, player drawn: " + drawn, respawned, mob);
    }

    /** Prints the player's and the mob's state and what the player was shown since the last report. */
    private static void report(String what, Player player, LivingEntity mob) {
        System.out.printf("%s: player health %.0f of %.0f; mob health %.0f, alive %b, speed up %.2f, ahead %.2f%n", what,
                player.getHealth(), player.getMaxHealth(), mob.getHealth(), mob.isAlive(), mob.getDeltaMovement().y,
                mob.getDeltaMovement().z);
        player.getMessages().forEach(message -> System.out.println("  shown: " + message.getString()));
        // Without this the next report would list these messages again.
        player.getMessages().clear();
    }
}
