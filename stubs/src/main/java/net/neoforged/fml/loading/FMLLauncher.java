// Stand-in for FML's launcher and the game it starts: reads META-INF/neoforge.mods.toml,
// constructs the @Mod class beside it, loads its configs, then runs one command a line.
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class FMLLauncher {
    private final Dist dist;
    private final ModContainer container;
    private final Map<Identifier, ClientPacketListener.Receiver> channels;

    private FMLLauncher(Dist dist, ModContainer container, Map<Identifier, ClientPacketListener.Receiver> channels) {
        this.dist = dist;
        this.container = container;
        this.channels = channels;
    }

    public static void main(String[] args) throws Exception {
        FMLLauncher game = start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println(game.command(line.trim()));
            }
        }
    }

    /** The classes in the classpath folder that holds this resource, e.g. a mod's manifest. */
    public static List<Class<?>> classesBeside(String resource) throws Exception {
        URL url = FMLLauncher.class.getResource(resource);
        if (url == null) {
            throw new IllegalStateException("No " + resource + " on the classpath");
        }
        Path root = Path.of(url.toURI());
        for (String ignored : resource.substring(1).split("/")) {
            root = root.getParent();
        }
        List<Class<?>> classes = new ArrayList<>();
        Path base = root;
        try (Stream<Path> files = Files.walk(base)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = base.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, FMLLauncher.class.getClassLoader()));
            }
        }
        return classes;
    }

    /** Arguments: client (default) or server, --gameDir dir (default: the working directory). */
    public static FMLLauncher start(String[] args) throws Exception {
        List<String> arguments = Arrays.asList(args);
        Dist dist = arguments.contains("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        int gameDir = arguments.indexOf("--gameDir");
        Path configDir = Path.of(gameDir < 0 ? "" : args[gameDir + 1]).toAbsolutePath().resolve("config");
        String modId;
        try (InputStream in = FMLLauncher.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            List<Config> mods = TomlFormat.instance().createParser().parse(new InputStreamReader(in)).get("mods");
            modId = mods.get(0).get("modId");
        }
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modId, modBus, configDir);
        Class<?> modClass = classesBeside("/META-INF/neoforge.mods.toml").stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
        var constructor = modClass.getConstructors()[0];
        Object[] parameters = Arrays.stream(constructor.getParameterTypes())
                .map(type -> type == IEventBus.class ? modBus : type == ModContainer.class ? container : type == Dist.class ? dist : null)
                .toArray();
        constructor.newInstance(parameters);
        container.loadConfigs(false);
        Map<Identifier, ClientPacketListener.Receiver> channels = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        modBus.post(new RegisterPayloadHandlersEvent(channels));
        System.out.println("Started the " + dist + "; payload channels of this server: " + channels.keySet());
        return new FMLLauncher(dist, container, channels);
    }

    /** One command: jump <block id> [nokey], join modded|vanilla, reload, screen. */
    public String command(String line) {
        String[] words = line.split("\\s+");
        Minecraft client = Minecraft.getInstance();
        if (dist == Dist.DEDICATED_SERVER) {
            return "A dedicated server has no player to run " + line;
        }
        switch (words[0]) {
            case "jump":
                return client.jump(words[1], !(words.length > 2 && words[2].equals("nokey")),
                        player -> NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(player)));
            case "join":
                client.join(words[1].equals("modded") ? channels : Map.of());
                NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(client.player));
                return "Joined a " + words[1] + " server";
            case "reload":
                container.loadConfigs(true);
                return "Reloaded the configs";
            case "screen":
                return container.getCustomExtension(IConfigScreenFactory.class)
                        .map(factory -> String.join("\n", factory.createScreen(container, null).lines()))
                        .orElse("No config screen registered");
            default:
                return "Unknown command: " + line;
        }
    }
}
