/*
 * Drives the mod's invasions command on a simulated server and checks what it leaves behind:
 * player warnings, particles and spawned mobs. Each test gets a fresh server with Steve at x 0 and
 * Alex at x 100, and configure resets the settings through the commands themselves. run collects a
 * command's replies in out, while refused expects the dispatcher to throw instead.
 */
package net.selrorex;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.*;

class MobInvasionsTest {
    /**
     * Loaded only once, since each load registers the listeners again on the shared buses.
     */
    static List<String> mods;
    final List<String> out = new ArrayList<>();
    MinecraftServer server = Main.start("Steve", "Alex");
    ServerLevel world = server.m_129880_(Level.f_46428_);

    @BeforeAll
    static void load() throws Exception {
        mods = Main.load();
    }

    @BeforeEach
    void configure() throws Exception {
        // A min that would reach max gets a refusal message, so mobs min drops to 1 first, which
        // lets max 15 through, and only then rises to 3.
        for (String setting : List.of("mobs min 1", "mobs max 15", "mobs min 3", "radius 10", "interval min 1000", "interval max 1001")) {
            run(4, "config " + setting);
        }
    }

    int run(int level, String command) throws CommandSyntaxException {
        out.clear();
        // Returns the command's result, such as 1 for show or 0 when start finds no player.
        return server.m_129892_().m_82094_().execute("invasions " + command, new CommandSourceStack(m -> out.add(m.getString()), level, server));
    }

    void refused(String command) {
        assertThrows(CommandSyntaxException.class, () -> run(4, command));
    }

    // Both players warned, a flame ring at the radius, 3 to 15 mobs on the surface within it, each with portal and smoke.
    void assertInvasion(int radius) {
        List<ServerPlayer> players = world.m_6907_();
        // The target is the player whose name plus "!" appears in the first player's first
        // message.
        ServerPlayer target = players.stream().filter(p -> players.get(0).messages.get(0).contains(p.m_7755_().getString() + "!")).findAny().get();
        for (ServerPlayer player : players) {
            assertEquals(List.of("§c⚔ A mob invasion is approaching " + target.m_7755_().getString() + "! ⚔"), player.messages);
        }
        int mobs = world.entities.size();
        assertTrue(mobs >= 3 && mobs <= 15);
        // The 24 flames come first, then 100 particle calls per mob: 3 mobs give 324.
        assertEquals(24 + 100 * mobs, world.particles.size());
        for (ServerLevel.Particle flame : world.particles.subList(0, 24)) {
            assertEquals("flame", flame.type());
            assertEquals(radius, Math.hypot(flame.x() - target.m_20185_(), flame.z() - target.m_20189_()), 1e-9);
            assertEquals(ServerLevel.SURFACE + 1, flame.y());
        }
        for (var mob : world.entities) {
            assertEquals(ServerLevel.SURFACE, mob.m_20186_());
            // Mobs must lie in a square of half-side radius, which is looser than the flames'
            // circle: at radius 10, a mob 10 off in both x and z passes.
            assertTrue(Math.max(Math.abs(mob.m_20185_() - target.m_20185_()), Math.abs(mob.m_20189_() - target.m_20189_())) <= radius);
            // MagmaCube extends Slime, so its size is bounded here too.
            assertTrue(!(mob instanceof Slime slime) || slime.size >= 1 && slime.size <= 3);
        }
    }

    @Test
    void loaderFindsTheMod() {
        assertEquals(List.of("selrorex"), mods);
    }

    @Test
    void onlyOperatorsMayRunIt() throws Exception {
        // Level 0 fails a node's permission check, so the command does not parse.
        assertThrows(CommandSyntaxException.class, () -> run(0, "config show"));
        assertEquals(1, run(2, "config show"));
    }

    @Test
    void startTargetsTheNamedPlayer() throws Exception {
        // No online player is named Nobody, so resolving the player argument throws.
        refused("start Nobody");
        run(4, "start Alex");
        assertEquals(List.of("Started invasion targeting Alex"), out);
        assertInvasion(10);
    }

    @Test
    void startPicksARandomPlayer() throws Exception {
        run(4, "start");
        assertInvasion(10);
        // Twenty-one starts are made; two distinct replies mean each player was picked at least
        // once.
        Set<String> targets = new HashSet<>(out);
        for (int i = 0; i < 20; i++) {
            run(4, "start");
            targets.addAll(out);
        }
        assertEquals(2, targets.size());
        // A fresh server with no players, so start has nobody to target.
        server = Main.start();
        assertEquals(0, run(4, "start"));
        assertEquals(List.of("Failed to start invasion - no valid players found"), out);
    }

    // Min not below max, or max not above min, is refused and the old value stays; so is a number out of range.
    void assertMinBelowMax(String setting, String name, int min, int max, int below, int above, String shown) throws Exception {
        // A min equal to max is refused, e.g. interval min 1001 against max 1001.
        run(4, "config " + setting + " min " + max);
        assertEquals(List.of("Min " + name + " must be less than max " + name + " (" + max + ")"), out);
        run(4, "config " + setting + " max " + min);
        assertEquals(List.of("Max " + name + " must be greater than min " + name + " (" + min + ")"), out);
        // These values are outside the argument bounds, so parsing throws before any min-max
        // check.
        refused("config " + setting + " min " + below);
        refused("config " + setting + " max " + above);
        // Show still lists the original range, so none of the four refused commands changed it.
        run(4, "config show");
        assertTrue(out.contains(shown));
    }

    @Test
    void intervalMinStaysBelowMax() throws Exception {
        assertMinBelowMax("interval", "interval", 1000, 1001, 999, 1000001, "Interval: 1000 - 1001 ticks");
    }

    @Test
    void mobCountMinStaysBelowMax() throws Exception {
        assertMinBelowMax("mobs", "mob count", 3, 15, 0, 51, "Mob Count: 3 - 15 mobs");
    }

    @Test
    void radiusPlacesTheRingAndTheMobs() throws Exception {
        refused("config radius 4");
        refused("config radius 101");
        run(4, "config radius 5");
        run(4, "start Steve");
        assertInvasion(5);
    }

    @Test
    void showPrintsTheSettings() throws Exception {
        run(4, "config show");
        assertEquals(List.of("=== Invasion Configuration ===", "Interval: 1000 - 1001 ticks", "Mob Count: 3 - 15 mobs", "Spawn Radius: 10 blocks"), out);
    }

    @Test
    void invasionStartsByItselfOnceTheIntervalHasPassed() throws Exception {
        // The first invasion must come within 1000 ticks.
        for (int ticks = 0; world.entities.isEmpty(); ticks++) {
            assertTrue(ticks < 1000);
            server.tick();
        }
        assertInvasion(10);
        int mobs = world.entities.size();
        // After 999 quiet ticks the next tick brings mobs, so the second invasion lands exactly
        // 1000 ticks after the first.
        for (int ticks = 1; ticks < 1000; ticks++) {
            server.tick();
        }
        assertEquals(mobs, world.entities.size());
        server.tick();
        assertTrue(world.entities.size() > mobs);
        // Ten thresholds drawn once each from 1000 to 2999 add up to some 20000 ticks, not to about 10000.
        run(4, "config interval max 3000");
        int ticks = 0;
        // The first player already holds two warnings, one per invasion so far, so reaching 12
        // takes ten more.
        for (List<String> warnings = world.m_6907_().get(0).messages; warnings.size() < 12; ticks++) {
            assertTrue(ticks < 30000);
            server.tick();
        }
        assertTrue(ticks > 12000);
    }
}
