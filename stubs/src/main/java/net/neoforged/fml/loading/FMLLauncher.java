// Stand-in for FML's launcher: constructs the @Mod class beside META-INF/neoforge.mods.toml, then the game's commands.
package net.neoforged.fml.loading;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
	private final ModContainer container;
	private final Map<Identifier, ClientPacketListener.Receiver> channels = new HashMap<>();

	private FMLLauncher(ModContainer container) {
		this.container = container;
	}

	public static void main(String[] args) throws Exception {
		FMLLauncher game = start(args);
		if (!Arrays.asList(args).contains("server")) {
			Minecraft.readCommands(game::command);
		}
	}

	/** The classes in the classpath folder that holds this resource. */
	public static List<Class<?>> classesBeside(String resource) throws Exception {
		Path root = Path.of(FMLLauncher.class.getResource(resource).toURI());
		for (String ignored : resource.substring(1).split("/")) {
			root = root.getParent();
		}
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace('/', '.');
				classes.add(Class.forName(name.substring(0, name.length() - 6), false, FMLLauncher.class.getClassLoader()));
			}
		}
		return classes;
	}

	public static FMLLauncher start(String[] args) throws Exception {
		List<String> arguments = Arrays.asList(args);
		Dist dist = arguments.contains("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
		int gameDir = arguments.indexOf("--gameDir");
		List<Config> mods = TomlFormat.instance().createParser()
				.parse(new InputStreamReader(FMLLauncher.class.getResourceAsStream("/META-INF/neoforge.mods.toml"))).get("mods");
		String modId = mods.get(0).get("modId");
		IEventBus modBus = BusBuilder.builder().build();
		FMLLauncher game = new FMLLauncher(new ModContainer(modId, modBus, Path.of(gameDir < 0 ? "" : args[gameDir + 1], "config")));
		for (Class<?> c : classesBeside("/META-INF/neoforge.mods.toml")) {
			if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) {
				// Takes the first public constructor and passes the container for any other
				// parameter type, whereas FML needs exactly one public constructor and rejects
				// unknown parameter types.
				var constructor = c.getConstructors()[0];
				constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
						.map(type -> type == IEventBus.class ? modBus : type == Dist.class ? dist : game.container).toArray());
			}
		}
		game.container.loadConfigs(false);
		modBus.post(new RegisterPayloadHandlersEvent(game.channels));
		System.out.println("Started the " + dist + "; payload channels of this server: " + game.channels.keySet());
		return game;
	}

	public String command(String... words) {
		Minecraft client = Minecraft.getInstance();
		switch (words[0]) {
			case "jump":
				return client.jump(words[1], words.length < 3, player -> NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(player)));
			case "join":
				client.join(words[1].equals("modded") ? channels : Map.of());
				NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(client.player));
				return "Joined a " + words[1] + " server";
			case "reload":
				container.loadConfigs(true);
				return "Reloaded";
			case "screen":
				return String.join("\n", container.getCustomExtension(IConfigScreenFactory.class).get().createScreen(container, null).lines());
			default:
				return "Unknown command";
		}
	}
}
