// Stand-in for the dedicated server: loads the mod as Forge does, then ticks and runs console commands.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class Main {
    // Constructs the @Mod classes beside META-INF/mods.toml and registers their subscribers.
    public static List<String> load() throws Exception {
        // Forge reads mod ids from mods.toml; here the file only locates the class root, and every
        // @Mod class found is constructed.
        Path root = Path.of(ClassLoader.getSystemResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
            }
        }
        List<String> mods = new ArrayList<>();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
                mods.add(type.getAnnotation(Mod.class).value());
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() ? !mods.isEmpty() : mods.contains(subscriber.modid()))) {
                subscriber.bus().register(type);
            }
        }
        // Only common setup is posted; a Forge client would also post FMLClientSetupEvent, which
        // never fires here.
        Mod.EventBusSubscriber.Bus.MOD.post(new FMLCommonSetupEvent());
        return mods;
    }

    // Starts a server with the players 100 blocks apart.
    public static MinecraftServer start(String... players) {
        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        for (int i = 0; i < players.length; i++) {
            overworld.m_6907_().add(new ServerPlayer(players[i], overworld, 100 * i, ServerLevel.SURFACE, 0));
        }
        // Players are online before ServerStartingEvent here; on a real server none has joined
        // when it fires.
        Mod.EventBusSubscriber.Bus.FORGE.post(new ServerStartingEvent(server));
        return server;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Loaded mods: " + load());
        MinecraftServer server = start(args);
        CommandSourceStack console = new CommandSourceStack(message -> System.out.println(message.getString()), 4, server);
        ScheduledExecutorService tickThread = Executors.newSingleThreadScheduledExecutor();
        tickThread.scheduleAtFixedRate(server::tick, 0, 50, TimeUnit.MILLISECONDS);
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String line = input.nextLine();
            if (line.trim().equals("stop")) {
                break;
            }
            tickThread.execute(() -> {
                try {
                    server.m_129892_().m_82094_().execute(line, console);
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            });
        }
        tickThread.shutdown();
    }
}
