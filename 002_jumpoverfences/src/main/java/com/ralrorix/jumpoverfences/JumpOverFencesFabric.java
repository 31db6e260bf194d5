/*
 * Sets up the client side. It registers the mod_installed payload and sends it on every server
 * join. It loads the TOML config into the static config field and starts a background thread that
 * reloads that field when jumpoverfences.toml in the config folder is modified. It also passes
 * each reported player jump to CommonClass.onJump. The watcher thread writes config while game
 * code reads it.
 */
package com.ralrorix.jumpoverfences;

import com.ralrorix.jumpoverfences.callback.PlayerJumpCallback;
import com.ralrorix.jumpoverfences.config.FabricFencesConfig;
import com.ralrorix.jumpoverfences.payload.ModInstalledPayload;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1269;

public class JumpOverFencesFabric implements ClientModInitializer {

	private Thread watchThread = null;

	public static FabricFencesConfig config;

	@Override
	public void onInitializeClient() {

		// The payload type has to be registered before the JOIN handler below can send it.
		PayloadTypeRegistry.playC2S().register(ModInstalledPayload.ID, ModInstalledPayload.CODEC);

		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
			ClientPlayNetworking.send(new ModInstalledPayload());
		});

		// The holder is kept so the watcher thread can call load() on it later.
		ConfigHolder<FabricFencesConfig> configHolder = AutoConfig.register(FabricFencesConfig.class, Toml4jConfigSerializer::new);
		config = configHolder.getConfig();

		try {
			final WatchService watchService = FileSystems.getDefault().newWatchService();

			// The path is relative to the working directory. Only modifications are watched, so
			// creating or deleting the file does not trigger a reload.
			Paths.get("config").register(watchService, StandardWatchEventKinds.ENTRY_MODIFY);

			// Reload the config whenever its file is modified on disk
			watchThread = new Thread(() -> {
				while (true) {
					WatchKey key;
					try {
						// take() blocks until a key is queued. An interrupt during that wait
						// raises InterruptedException, which ends the loop.
						if ((key = watchService.take()) != null) {
							if (Thread.currentThread().isInterrupted()) {
								watchService.close();
								break;
							}
							for (WatchEvent<?> event : key.pollEvents()) {
								// OVERFLOW events carry no usable path, so they are skipped.
								// Changes to other files in the folder are filtered out by name.
								if (event.kind() != StandardWatchEventKinds.OVERFLOW && ((Path) event.context()).endsWith("jumpoverfences.toml")) {
									Constants.LOG.info("Reloading Jump Over Fences' config");
									// When load() reports failure, the previous config object
									// stays in use.
									if (configHolder.load()) {
										config = configHolder.getConfig();
									}
								}
							}
							// A key that is not reset is no longer queued, so later changes would
							// go unseen.
							key.reset();
						}
					} catch (InterruptedException e) {
						break;
					} catch (IOException e) {
						// Within this try, only watchService.close() can throw IOException.
						Constants.LOG.error("Failed to close filesystem watcher", e);
						break;
					}
				}
			}, "Jump Over Fences Config Watcher");
			watchThread.start();
		} catch (IOException e) {
			Constants.LOG.error("Failed to create filesystem watcher for configs", e);
		}

		// The listener always returns the same value, whatever onJump does.
		PlayerJumpCallback.EVENT.register((player) -> {
			CommonClass.onJump(player);

			return class_1269.field_5811;
		});
	}
}
