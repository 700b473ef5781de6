// Stand-in for Minecraft's ServerLevel: a flat world that keeps its players, the entities added and the particles sent.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel extends Level {
    public static final int SURFACE = 64;

    public record Particle(String type, double x, double y, double z) {
    }

    private final List<ServerPlayer> players = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public List<ServerPlayer> m_6907_() {
        return players;
    }

    /**
     * Returns 64 for every column and heightmap here, unlike real terrain.
     */
    public int m_6924_(Heightmap.Types heightmap, int x, int z) {
        return SURFACE;
    }

    /**
     * Records one entry per call, ignoring count and spread.
     */
    public int m_8767_(String type, double x, double y, double z, int count, double spreadX, double spreadY, double spreadZ, double speed) {
        particles.add(new Particle(type, x, y, z));
        return count;
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        System.out.printf("%s appeared at %.1f %.1f %.1f%n", entity.getClass().getSimpleName(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        return true;
    }
}
