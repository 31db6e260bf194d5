// Stand-in for Fabric Loader's launcher: starts the entrypoints fabric.mod.json names, then the game's commands.
package net.fabricmc.loader.impl;

import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.DoubleListEntry;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.player.Player;

/**
 * Unlike Fabric Loader, this reads a single fabric.mod.json from the classpath, loads only that
 * mod's language file, and then, as a client, reads the game's commands itself.
 */
public final class FabricLauncher {
	private final JsonObject entrypoints;
	private final Consumer<Player> afterJump;

	private FabricLauncher(JsonObject entrypoints, Consumer<Player> afterJump) {
		this.entrypoints = entrypoints;
		this.afterJump = afterJump;
	}

	/** afterJump: what the mods' mixins run at the end of a jump. */
	public static void run(String[] args, Consumer<Player> afterJump) throws Exception {
		FabricLauncher game = start(args, afterJump);
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
			Minecraft.readCommands(game::command);
		}
	}

	public static FabricLauncher start(String[] args, Consumer<Player> afterJump) throws Exception {
		List<String> arguments = Arrays.asList(args);
		EnvType environment = arguments.contains("--server") ? EnvType.SERVER : EnvType.CLIENT;
		int gameDir = arguments.indexOf("--gameDir");
		FabricLoader.getInstance().setUp(environment, Path.of(gameDir < 0 ? "" : args[gameDir + 1]));
		JsonObject mod;
		try (InputStream in = FabricLauncher.class.getResourceAsStream("/fabric.mod.json")) {
			mod = Jankson.builder().build().load(in);
		}
		Language.load(((JsonPrimitive) mod.get("id")).asString());
		FabricLauncher game = new FabricLauncher((JsonObject) mod.get("entrypoints"), afterJump);
		for (ModInitializer main : game.entrypoints("main", ModInitializer.class)) {
			main.onInitialize();
		}
		if (environment == EnvType.CLIENT) {
			for (ClientModInitializer client : game.entrypoints("client", ClientModInitializer.class)) {
				client.onInitializeClient();
			}
		}
		System.out.println("Started the " + environment + "; payload channels of this server: " + ServerPlayNetworking.CHANNELS.keySet());
		return game;
	}

	private <T> List<T> entrypoints(String key, Class<T> type) throws ReflectiveOperationException {
		List<T> instances = new ArrayList<>();
		for (JsonElement name : (JsonArray) entrypoints.get(key)) {
			// Each entry here must be a plain class name with a no-argument constructor, instanced
			// anew on every call; Fabric Loader also takes Class::member forms and language
			// adapters.
			instances.add(type.cast(Class.forName(((JsonPrimitive) name).asString()).getDeclaredConstructor().newInstance()));
		}
		return instances;
	}

	public String command(String... words) throws Exception {
		Minecraft client = Minecraft.getInstance();
		switch (words[0]) {
			case "jump":
				return client.jump(words[1], words.length < 3, afterJump);
			case "join":
				client.join(words[1].equals("modded") ? ServerPlayNetworking.CHANNELS : Map.of());
				ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(client.getConnection(), client.getConnection(), client);
				return "Joined a " + words[1] + " server";
			case "screen":
				ClothConfigScreen screen = (ClothConfigScreen) entrypoints("modmenu", ModMenuApi.class).get(0)
						.getModConfigScreenFactory().create(null);
				if (words.length == 1) {
					return String.join("\n", screen.lines());
				}
				screen.allEntries().stream().filter(e -> e instanceof DoubleListEntry).forEach(e -> ((DoubleListEntry) e).setText(words[1]));
				String error = screen.saveAll();
				return error == null ? "Saved" : "Not saved: " + error;
			default:
				return "Unknown command";
		}
	}
}
