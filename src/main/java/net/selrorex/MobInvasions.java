/*
 * Runs timed mob invasions on a Minecraft Forge server and lets operators trigger and tune them
 * with an /invasions command. Each server tick advances a shared counter. Once the counter reaches
 * a threshold drawn between the configured minimum and maximum interval, a random player in the
 * scheduler's level is picked, every player in that level is warned, a ring of particles marks the
 * radius, and a random number of randomly chosen hostile mobs spawns around the target. The
 * command handlers and the scheduler read and write the same static fields, so a config change
 * takes effect on the next tick or the next invasion. Manual starts reuse the same warning and
 * spawn path but leave the timer untouched.
 */
package net.selrorex;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.List;
import java.util.Random;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Registers the class's own static handlers on the mod event bus, which is where the common setup
 * event below is posted.
 */
@Mod.EventBusSubscriber(modid = "selrorex", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MobInvasions {
    /**
     * One generator feeds every random choice: the interval roll, the target player, the mob
     * count, positions, mob type, slime size and particle offsets.
     */
    private static final Random random = new Random();
    /**
     * Counts server ticks since the last scheduled invasion fired. It is reset only when the
     * scheduler finds its level, so while that level is missing it keeps climbing.
     */
    private static int invasionTimer = 0;
    private static int invasionIntervalMin = 24000; // 20 minutes in ticks
    private static int invasionIntervalMax = 96000; // 80 minutes in ticks
    private static final int maxInvasionDuration = 600; // 30 seconds in ticks
    /**
     * Together with maxMobCount this bounds the inclusive mob count per invasion; the setters keep
     * min strictly below max.
     */
    private static int minMobCount = 5;
    private static int maxMobCount = 15;
    /**
     * Stored as a double but only ever set from whole numbers between 5 and 100, or from this
     * default.
     */
    private static double spawnRadius = 20.0;
    /**
     * A fraction in [0, 1) that places the threshold within the interval. With the defaults, a
     * roll of 0.25 gives 0.25 * 72000 + 24000 = 42000 ticks. It is drawn once at class load and
     * redrawn after each scheduled invasion.
     */
    private static double invasionRoll = random.nextDouble(); // where in the interval the next invasion comes

    @SubscribeEvent
    public static void init(final FMLCommonSetupEvent event) {
        // The instance is not kept, because every piece of state lives in static fields.
        new MobInvasions();
    }

    /**
     * No bus is named here, so these static handlers go on the game event bus, where server start
     * and server tick events are posted.
     */
    @Mod.EventBusSubscriber
    private static class MobInvasionsForgeBusEvents {
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
            // Register commands when server starts
            registerCommands(event.getServer().m_129892_().m_82094_());
        }

        private static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
            // Builds the tree: "start" with an optional player argument, and "config" with
            // interval min/max, mobs min/max, radius and show branches. Brigadier rejects numbers
            // outside the ranges given to IntegerArgumentType before any handler runs, so handlers
            // only ever see in-range values.
            dispatcher.register(Commands.m_82127_("invasions")
                .requires(source -> source.m_6761_(2)) // Requires OP level 2
                .then(Commands.m_82127_("start")
                    .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(context -> startInvasion(
                            context.getSource(),
                            EntityArgument.m_91474_(context, "player")
                        ))
                    )
                    .executes(context -> startRandomInvasion(context.getSource()))
                )
                .then(Commands.m_82127_("config")
                    .then(Commands.m_82127_("interval")
                        .then(Commands.m_82127_("min")
                            .then(Commands.m_82129_("ticks", IntegerArgumentType.integer(1000, 1000000))
                                .executes(context -> setMinInterval(
                                    context.getSource(),
                                    IntegerArgumentType.getInteger(context, "ticks")
                                ))
                            )
                        )
                        .then(Commands.m_82127_("max")
                            .then(Commands.m_82129_("ticks", IntegerArgumentType.integer(1000, 1000000))
                                .executes(context -> setMaxInterval(
                                    context.getSource(),
                                    IntegerArgumentType.getInteger(context, "ticks")
                                ))
                            )
                        )
                    )
                    .then(Commands.m_82127_("mobs")
                        .then(Commands.m_82127_("min")
                            .then(Commands.m_82129_("count", IntegerArgumentType.integer(1, 50))
                                .executes(context -> setMinMobCount(
                                    context.getSource(),
                                    IntegerArgumentType.getInteger(context, "count")
                                ))
                            )
                        )
                        .then(Commands.m_82127_("max")
                            .then(Commands.m_82129_("count", IntegerArgumentType.integer(1, 50))
                                .executes(context -> setMaxMobCount(
                                    context.getSource(),
                                    IntegerArgumentType.getInteger(context, "count")
                                ))
                            )
                        )
                    )
                    .then(Commands.m_82127_("radius")
                        .then(Commands.m_82129_("blocks", IntegerArgumentType.integer(5, 100))
                            .executes(context -> setSpawnRadius(
                                context.getSource(),
                                IntegerArgumentType.getInteger(context, "blocks")
                            ))
                        )
                    )
                    .then(Commands.m_82127_("show")
                        .executes(context -> showConfig(context.getSource()))
                    )
                )
            );
        }

        /**
         * Returns 1 on success and 0 on failure, the usual Brigadier result. The pattern match
         * both checks and binds the target's level as a ServerLevel, so the warning and the mobs
         * go to whatever level the target is actually in.
         */
        private static int startInvasion(CommandSourceStack source, ServerPlayer target) {
            if (target != null && target.m_9236_() instanceof ServerLevel world) {
                // Broadcast warning message
                broadcastInvasionMessage(world, target);
                
                // Spawn mobs
                spawnInvasionMobs(target, world);
                
                source.m_288197_(() -> Component.m_237113_("Started invasion targeting " + target.m_7755_().getString()), true);
                return 1;
            }
            source.m_81352_(Component.m_237113_("Failed to start invasion - invalid target"));
            return 0;
        }

        /**
         * Candidates come only from the fixed level that the scheduler also uses, so a player
         * elsewhere is never chosen here. An empty player list, a missing server or a missing
         * level all fall through to the same failure message.
         */
        private static int startRandomInvasion(CommandSourceStack source) {
            MinecraftServer server = source.m_81377_();
            if (server != null) {
                ServerLevel world = server.m_129880_(Level.f_46428_);
                if (world != null) {
                    ServerPlayer target = selectRandomPlayer(world);
                    if (target != null) {
                        return startInvasion(source, target);
                    }
                }
            }
            source.m_81352_(Component.m_237113_("Failed to start invasion - no valid players found"));
            return 0;
        }

        /**
         * Compared against the current max, so to raise both bounds above the current max, set max
         * first. For example, with max 96000, a min of 100000 is refused until max is raised above
         * it.
         */
        private static int setMinInterval(CommandSourceStack source, int ticks) {
            if (ticks >= invasionIntervalMax) {
                source.m_81352_(Component.m_237113_("Min interval must be less than max interval (" + invasionIntervalMax + ")"));
                return 0;
            }
            invasionIntervalMin = ticks;
            source.m_288197_(() -> Component.m_237113_("Set minimum invasion interval to " + ticks + " ticks"), true);
            return 1;
        }

        /**
         * Mirrors the min check: the new max must exceed the current min strictly, so min and max
         * can never become equal.
         */
        private static int setMaxInterval(CommandSourceStack source, int ticks) {
            if (ticks <= invasionIntervalMin) {
                source.m_81352_(Component.m_237113_("Max interval must be greater than min interval (" + invasionIntervalMin + ")"));
                return 0;
            }
            invasionIntervalMax = ticks;
            source.m_288197_(() -> Component.m_237113_("Set maximum invasion interval to " + ticks + " ticks"), true);
            return 1;
        }

        /**
         * Keeping min below max makes maxMobCount - minMobCount + 1 at least 2 in
         * spawnInvasionMobs, so the bound passed to nextInt stays positive.
         */
        private static int setMinMobCount(CommandSourceStack source, int count) {
            if (count >= maxMobCount) {
                source.m_81352_(Component.m_237113_("Min mob count must be less than max mob count (" + maxMobCount + ")"));
                return 0;
            }
            minMobCount = count;
            source.m_288197_(() -> Component.m_237113_("Set minimum mob count to " + count), true);
            return 1;
        }

        private static int setMaxMobCount(CommandSourceStack source, int count) {
            if (count <= minMobCount) {
                source.m_81352_(Component.m_237113_("Max mob count must be greater than min mob count (" + minMobCount + ")"));
                return 0;
            }
            maxMobCount = count;
            source.m_288197_(() -> Component.m_237113_("Set maximum mob count to " + count), true);
            return 1;
        }

        /**
         * No check against other settings is made here; the argument range of 5 to 100 already
         * bounds the value, and the int widens into the double field.
         */
        private static int setSpawnRadius(CommandSourceStack source, int blocks) {
            spawnRadius = blocks;
            source.m_288197_(() -> Component.m_237113_("Set spawn radius to " + blocks + " blocks"), true);
            return 1;
        }

        /**
         * Reads the live static values, so it reflects every change made since startup. The radius
         * cast drops no fraction because the field only holds whole numbers.
         */
        private static int showConfig(CommandSourceStack source) {
            source.m_288197_(() -> Component.m_237113_("=== Invasion Configuration ==="), false);
            source.m_288197_(() -> Component.m_237113_("Interval: " + invasionIntervalMin + " - " + invasionIntervalMax + " ticks"), false);
            source.m_288197_(() -> Component.m_237113_("Mob Count: " + minMobCount + " - " + maxMobCount + " mobs"), false);
            source.m_288197_(() -> Component.m_237113_("Spawn Radius: " + (int)spawnRadius + " blocks"), false);
            return 1;
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void clientLoad(FMLClientSetupEvent event) {
        }

        @SubscribeEvent
        public static void onServerTick(TickEvent.ServerTickEvent event) {
            // Forge posts this event at both the start and the end of each tick; filtering on
            // START makes the counter advance once per tick.
            if (event.phase == TickEvent.Phase.START) {
                handleInvasionCycle(event.getServer());
            }
        }

        private static void handleInvasionCycle(MinecraftServer server) {
            // The threshold below is recomputed every tick from the current bounds, so changing
            // min or max moves a pending invasion. If the new threshold is already below the
            // counter, the invasion fires on this tick.
            invasionTimer++;
            
            // Check if it's time for the next invasion
            if (invasionTimer >= (int)(invasionRoll * (invasionIntervalMax - invasionIntervalMin)) + invasionIntervalMin) {
                ServerLevel world = server.m_129880_(Level.f_46428_);
                if (world != null) {
                    // The reset and reroll happen before the player check, so a tick with no
                    // players still starts a fresh interval instead of firing again on every later
                    // tick.
                    invasionTimer = 0;
                    invasionRoll = random.nextDouble();
                    
                    // Select a random player
                    ServerPlayer targetPlayer = selectRandomPlayer(world);
                    if (targetPlayer != null) {
                        broadcastInvasionMessage(world, targetPlayer);
                        spawnInvasionMobs(targetPlayer, world);
                    }
                }
            }
        }

        /**
         * Each player in the list has the same chance of being chosen; an empty list yields null,
         * which every caller checks.
         */
        private static ServerPlayer selectRandomPlayer(ServerLevel world) {
            List<ServerPlayer> players = world.m_6907_();
            if (players.isEmpty()) return null;
            return players.get(random.nextInt(players.size()));
        }

        /**
         * Only players in the given level receive the warning; the leading section-sign code
         * colours the text.
         */
        private static void broadcastInvasionMessage(ServerLevel world, ServerPlayer target) {
            Component message = Component.m_237113_("§c⚔ A mob invasion is approaching " + target.m_7755_().getString() + "! ⚔");
            for (ServerPlayer player : world.m_6907_()) {
                player.m_213846_(message);
            }
            spawnWarningParticles(world, target);
        }

        private static void spawnWarningParticles(ServerLevel world, ServerPlayer target) {
            double x = target.m_20185_();
            double z = target.m_20189_();
            
            // Create a ring of warning particles
            for (int i = 0; i < 360; i += 15) {
                // Steps of 15 degrees from 0 to 345 give 24 points on a circle exactly spawnRadius
                // from the target. For i = 90, cos is 0 and sin is 1, so the point is (x, z +
                // radius).
                double angle = Math.toRadians(i);
                double spawnX = x + Math.cos(angle) * spawnRadius;
                double spawnZ = z + Math.sin(angle) * spawnRadius;
                // Height is read per point, so each marker sits one block above the surface at its
                // own column rather than at the player's height.
                int spawnY = world.m_6924_(Heightmap.Types.MOTION_BLOCKING, (int)spawnX, (int)spawnZ);
                
                world.m_8767_(ParticleTypes.f_123744_, 
                    spawnX, spawnY + 1, spawnZ, 
                    5, 0.0, 0.5, 0.0, 0.02);
            }
        }

        private static void spawnInvasionMobs(ServerPlayer player, ServerLevel world) {
            double x = player.m_20185_();
            double z = player.m_20189_();

            // The range is inclusive: with the defaults, nextInt(11) yields 0 to 10, and adding 5
            // gives 5 to 15 mobs.
            int numMobs = random.nextInt(maxMobCount - minMobCount + 1) + minMobCount;
            
            for (int i = 0; i < numMobs; i++) {
                // Each offset is uniform in [-radius, radius), so positions fill a square, not a
                // circle. A corner can be up to radius * sqrt 2 away, about 28.3 blocks for the
                // default 20.
                double offsetX = (random.nextDouble() * spawnRadius * 2) - spawnRadius;
                double offsetZ = (random.nextDouble() * spawnRadius * 2) - spawnRadius;
                
                double spawnX = x + offsetX;
                double spawnZ = z + offsetZ;
                // Each mob's y comes from its own column. This heightmap ignores leaves, unlike
                // the warning ring, so mobs land on the surface below tree canopies rather than on
                // top of them.
                int spawnY = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int)spawnX, (int)spawnZ);
                
                Entity mob = selectRandomMob(world);
                if (mob != null) {
                    mob.m_6027_(spawnX, spawnY, spawnZ);
                    // A burst of particles follows at the same position, once for each mob placed.
                    world.m_7967_(mob);
                    
                    // Spawn particles at mob location
                    spawnInvasionParticles(world, spawnX, spawnY, spawnZ);
                }
            }
        }

        /**
         * Every call builds a fresh instance of each of the 22 types and picks one with equal odds
         * of 1 in 22; the others are discarded without being added to the level.
         */
        private static Entity selectRandomMob(ServerLevel world) {
            List<Entity> possibleMobs = List.of(
                new Zombie(EntityType.f_20501_, world),
                new Skeleton(EntityType.f_20524_, world),
                new Spider(EntityType.f_20479_, world),
                new CaveSpider(EntityType.f_20554_, world),
                new Creeper(EntityType.f_20558_, world),
                new Witch(EntityType.f_20495_, world),
                new Slime(EntityType.f_20526_, world),
                new Pillager(EntityType.f_20513_, world),
                new Vindicator(EntityType.f_20493_, world),
                new Evoker(EntityType.f_20568_, world),
                new Ravager(EntityType.f_20518_, world),
                new Illusioner(EntityType.f_20459_, world),
                new Silverfish(EntityType.f_20523_, world),
                new Endermite(EntityType.f_20567_, world),
                new Phantom(EntityType.f_20509_, world),
                new Vex(EntityType.f_20491_, world),
                new Blaze(EntityType.f_20551_, world),
                new Ghast(EntityType.f_20453_, world),
                new MagmaCube(EntityType.f_20468_, world),
                new WitherSkeleton(EntityType.f_20497_, world),
                new Zoglin(EntityType.f_20500_, world),
                new Giant(EntityType.f_20454_, world)
            );
            
            // Make some mobs larger sized than others
            Entity selectedMob = possibleMobs.get(random.nextInt(possibleMobs.size()));
            // nextInt(3) + 1 gives a size of 1, 2 or 3.
            if (selectedMob instanceof Slime slime) {
                slime.m_7839_(random.nextInt(3) + 1, true);
            }
            if (selectedMob instanceof MagmaCube magmaCube) {
                magmaCube.m_7839_(random.nextInt(3) + 1, true);
            }
            
            return selectedMob;
        }

        /**
         * Picks 50 random points in a box 2 blocks wide and 2 blocks tall rising from (x, y, z).
         * Each point emits two particle types at the same spot, so one call produces 100
         * particles.
         */
        private static void spawnInvasionParticles(ServerLevel world, double x, double y, double z) {
            for (int i = 0; i < 50; i++) {
                double offsetX = random.nextDouble() * 2 - 1;
                double offsetY = random.nextDouble() * 2;
                double offsetZ = random.nextDouble() * 2 - 1;
                
                world.m_8767_(ParticleTypes.f_123760_,
                    x + offsetX, y + offsetY, z + offsetZ,
                    1, 0, 0, 0, 0.1);
                    
                world.m_8767_(ParticleTypes.f_123762_,
                    x + offsetX, y + offsetY, z + offsetZ,
                    1, 0, 0, 0, 0.05);
            }
        }
    }
}
