/*
 * Runs the items and the shield through the calls and bus events the game would make, then asserts
 * on health, effects, motion, place and the messages shown. JUnit makes a new instance for each
 * test, so the fields give every test its own server, overworld, nether and player, while the
 * mod's listeners are loaded once for the class. The helpers place mobs level with the player,
 * read its messages, stage a nether death with a respawn, build a 200-health mob and swing the bat
 * for a set number of ticks.
 */
package net.dallenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each job through the mod as ExampleHost loads it; the player stands at the origin, facing +z. */
class ModJobsTest {

    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel overworld = new ServerLevel(server, Level.OVERWORLD);
    private final ServerLevel nether = new ServerLevel(server, Level.NETHER);
    /**
     * Its eye is 1.62 up, at y 65.62, within the 64 to 65.8 height of Entity's box for each mob()
     * mob, so a level look along +z meets mobs at x 0.
     */
    private final ServerPlayer player = ExampleHost.spawn(new ServerPlayer(overworld), 0, 64, 0);

    @BeforeAll
    static void load() {
        ExampleHost.load();
    }

    private LivingEntity mob(double x, double z) {
        return ExampleHost.spawn(new LivingEntity(overworld), x, 64, z);
    }

    private static List<String> shown(ServerPlayer player) {
        // Reads without clearing, so messages pile up over a test.
        return player.getMessages().stream().map(Component::getString).toList();
    }

    @Test
    void cloakHidesAndShieldsPlayersButNotMobs() {
        ExampleHost.use(player, ModItems.INVISIBILITY_CLOAK.get());
        player.hurt(player.damageSources().magic(), 5.0f);
        // The 5 damage is cancelled; a new player's health is 20.
        assertEquals(20.0f, player.getHealth());
        assertTrue(NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player)).isCanceled());

        LivingEntity mob = mob(0, 5);
        mob.addEffect(new MobEffectInstance(ModEffects.CLOAK_ACTIVE, 200));
        // A mob with the same effect still takes all 5, so the protection is for players only.
        mob.hurt(mob.damageSources().magic(), 5.0f);
        assertEquals(15.0f, mob.getHealth());
    }

    /** A player dies in the nether at (12, 70, -4) and respawns in the overworld of the given server. */
    private ServerPlayer respawnAfterNetherDeath(MinecraftServer respawnServer) {
        ServerPlayer dead = ExampleHost.spawn(new ServerPlayer(nether), 12, 70, -4);
        dead.hurt(dead.damageSources().magic(), 100.0f);
        // A new level claims the OVERWORLD key, so on the test's server it displaces overworld in
        // the map while nether stays; a new server has no nether at all.
        ServerPlayer respawned = new ServerPlayer(new ServerLevel(respawnServer, Level.OVERWORLD));
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, dead, true));
        return respawned;
    }

    @Test
    void deathTeleporterReturnsToTheLastDeathOnce() {
        ServerPlayer respawned = respawnAfterNetherDeath(server);
        assertEquals(InteractionResult.SUCCESS, ExampleHost.use(respawned, ModItems.DEATH_TELEPORTER.get()).getResult());
        assertSame(nether, respawned.level());
        assertEquals(List.of(12.0, 70.0, -4.0), List.of(respawned.getX(), respawned.getY(), respawned.getZ()));
        assertEquals(List.of("Back where you died."), shown(respawned));
        // The first trip used up the saved death.
        assertEquals(InteractionResult.FAIL, ExampleHost.use(respawned, ModItems.DEATH_TELEPORTER.get()).getResult());
    }

    @Test
    void deathTeleporterFailsWithoutAPlaceToGo() {
        Item teleporter = ModItems.DEATH_TELEPORTER.get();
        assertEquals(InteractionResult.FAIL, ExampleHost.use(player, teleporter).getResult());
        assertEquals(List.of("No death to return to."), shown(player));

        // Only the respawn overworld exists on this server, so the nether cannot be found.
        ServerPlayer elsewhere = respawnAfterNetherDeath(new MinecraftServer());
        assertEquals(InteractionResult.FAIL, ExampleHost.use(elsewhere, teleporter).getResult());
        assertEquals(List.of("The world of your death is gone."), shown(elsewhere));

        ServerPlayer malformed = respawnAfterNetherDeath(server);
        // ResourceLocation.tryParse gives null for this name (capitals and spaces), and the use
        // must fail without a message.
        malformed.getPersistentData().putString("dallenex_death_dimension", "Not A Dimension");
        assertEquals(InteractionResult.FAIL, ExampleHost.use(malformed, teleporter).getResult());
        assertEquals(List.of(), shown(malformed));
    }

    /** 200 health, so that all of a hit's damage shows. */
    private LivingEntity toughMobAhead() {
        LivingEntity mob = mob(0, 5);
        // Base 20 plus 180 gives 200, so even a home run's 160 damage leaves the mob alive.
        mob.getAttribute(Attributes.MAX_HEALTH).addTransientModifier(new AttributeModifier(
                ResourceLocation.fromNamespaceAndPath("test", "tough"), 180.0, AttributeModifier.Operation.ADD_VALUE));
        // After the modifier, since in Minecraft setHealth clamps to the maximum at that moment.
        mob.setHealth(200.0f);
        return mob;
    }

    /** Right-click, then let go after the ticks held, as the game calls it. */
    private void swingBat(int ticksHeld) {
        Item bat = ModItems.ELIMINATION_BAT.get();
        ExampleHost.use(player, bat);
        ItemStack held = player.getMainHandItem();
        // releaseUsing takes the ticks left: holding 45 passes the use duration minus 45.
        bat.releaseUsing(held, overworld, player, bat.getUseDuration(held, player) - ticksHeld);
    }

    @Test
    void eliminationBatNameIsARainbow() {
        MutableComponent name = (MutableComponent) ModItems.ELIMINATION_BAT.get().getName(ItemStack.EMPTY);
        assertEquals("Elimination Bat", name.getString());
        // Sibling 7 must share sibling 0's colour, with sibling 1 different between them.
        assertEquals(List.of(0xFF0000, 0xFF7F00, 0xFF0000), List.of(0, 1, 7).stream()
                .map(letter -> ((MutableComponent) name.getSiblings().get(letter)).getStyle().getColor()).toList());
    }

    @Test
    void eliminationBatStrikesWhatIsInReachAtLevelTwoAfter45Ticks() {
        LivingEntity mob = toughMobAhead();
        // At z 10 the mob is out of reach: even 100 ticks leave it unhurt and still.
        mob.moveTo(0, 64, 10);
        swingBat(100);
        assertEquals(200.0f, mob.getHealth());
        assertEquals(0.0, mob.getDeltaMovement().lengthSqr());

        mob.moveTo(0, 64, 5);
        // 45 ticks at z 5: 60 damage (200 to 140) and a z speed of 20, without a message.
        swingBat(45);
        assertEquals(140.0f, mob.getHealth());
        // Math.abs because Double equals tells -0.0 from 0.0.
        assertEquals(List.of(0.0, 20.0), List.of(Math.abs(mob.getDeltaMovement().x), mob.getDeltaMovement().z));
        // hurtMarked is Minecraft's flag for sending the new motion to clients.
        assertTrue(mob.hurtMarked);
        assertEquals(List.of(), shown(player));
    }

    @Test
    void eliminationBatFullChargeIsAHomeRun() {
        LivingEntity mob = toughMobAhead();
        swingBat(300);
        // 300 ticks: 160 damage in all, leaving 40.
        assertEquals(200.0f - 140.0f - 20.0f, mob.getHealth());
        assertEquals(45.0, mob.getDeltaMovement().z, 1.0E-9);
        // Visual only, so in Minecraft the bolt lights no fire and hurts nothing.
        assertTrue(overworld.entities.stream().anyMatch(bolt -> bolt instanceof LightningBolt lightning && lightning.isVisualOnly()));
        assertEquals(List.of("HOME RUN!"), shown(player));
    }

    @Test
    void extinguisherBlindsTheTargetAndCoolsDownOnlyAPlayer() {
        Item extinguisher = ModItems.EXTINGUISHER.get();
        LivingEntity mob = mob(0, 2);
        // The order is stack, target, attacker: the player is hit and blinded, and with a mob
        // attacking no cooldown starts.
        extinguisher.hurtEnemy(new ItemStack(extinguisher), player, mob);
        assertTrue(player.hasEffect(MobEffects.BLINDNESS));
        assertFalse(player.getCooldowns().isOnCooldown(extinguisher));

        extinguisher.hurtEnemy(new ItemStack(extinguisher), mob, player);
        for (MobEffectInstance effect : List.of(mob.getEffect(MobEffects.DARKNESS), mob.getEffect(MobEffects.BLINDNESS))) {
            assertEquals(List.of(100, 254), List.of(effect.getDuration(), effect.getAmplifier()));
        }
        assertTrue(player.getCooldowns().isOnCooldown(extinguisher));
    }

    @Test
    void unforgivableWandKillsTheNearestMobOnTheLineOnly() {
        LivingEntity near = mob(0, 5);
        LivingEntity far = mob(0, 8);
        assertEquals(InteractionResult.SUCCESS, ExampleHost.use(player, ModItems.UNFORGIVABLE_WAND.get()).getResult());
        // Only the nearer mob on the look line dies.
        assertFalse(near.isAlive());
        assertTrue(far.isAlive());
        assertEquals(List.of("Avada Kedavra!"), shown(player));

        far.kill();
        // With Entity's box its span is x 1.2 to 1.8, clear of the look line at x 0; far was
        // killed so nothing else is on the line.
        LivingEntity aside = mob(1.5, 5);
        assertEquals(InteractionResult.SUCCESS, ExampleHost.use(player, ModItems.UNFORGIVABLE_WAND.get()).getResult());
        assertTrue(aside.isAlive());
        assertEquals(List.of("Avada Kedavra!", "No target detected!"), shown(player));
    }

    @Test
    void warGodTotemSavesItsHolderOnceAndBlastsWhatIsNear() {
        LivingEntity mob = mob(0, 3);
        ItemStack totem = new ItemStack(ModItems.WAR_GOD_TOTEM.get());
        player.setItemInHand(InteractionHand.OFF_HAND, totem);

        player.hurt(player.damageSources().magic(), 100.0f);
        // The same stack object is emptied, so the off-hand totem itself was spent.
        assertTrue(player.isAlive() && totem.isEmpty());
        assertEquals(8.0f, player.getHealth());
        assertTrue(player.hasEffect(MobEffects.REGENERATION) && player.hasEffect(MobEffects.ABSORPTION)
                && player.hasEffect(MobEffects.FIRE_RESISTANCE));
        assertEquals(List.of("War God Totem has been activated!"), shown(player));
        // The mob 3 ahead drops from 20 to 8 and is thrown along +z and at least 0.35 up.
        assertEquals(8.0f, mob.getHealth());
        assertTrue(mob.getDeltaMovement().z > 0.0 && mob.getDeltaMovement().y >= 0.35 && mob.hurtMarked);

        player.hurt(player.damageSources().magic(), 100.0f);
        assertFalse(player.isAlive());
    }

    @Test
    void shieldAddsTwentyHealthFor2400TicksAndRefreshes() {
        ShieldPotionHandler.startShield(player);
        for (int tick = 1; tick <= 2400; tick++) {
            // Checked before each post, so all 2400 ticks see 40 for both; only after the last do
            // both fall to 20.
            assertEquals(List.of(40.0f, 40.0f), List.of(player.getMaxHealth(), player.getHealth()), "tick " + tick);
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
        assertEquals(List.of(20.0f, 20.0f), List.of(player.getMaxHealth(), player.getHealth()));

        ShieldPotionHandler.startShield(player);
        // Two starts in a row refresh rather than stack: 40, not 60.
        ShieldPotionHandler.startShield(player);
        assertEquals(40.0f, player.getMaxHealth());
    }
}
