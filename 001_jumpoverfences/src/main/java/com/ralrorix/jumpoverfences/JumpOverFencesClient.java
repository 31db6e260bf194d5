/*
 * Client setup that links the config file to the jump logic. It registers the config with the
 * custom TOML serializer, adds a bounded GUI entry for @DoubleRange fields, starts a background
 * watcher that reloads the file when it changes, and gives CommonClass a JumpSettings that reads
 * the live config holder on each call. It then hooks the jump callback to CommonClass.onJump. On
 * joining a server it sends the mod-installed payload if the server can take it. Registration
 * comes first because the settings accessors and the GUI registry look up the holder that
 * AutoConfig.register creates.
 */
package com.ralrorix.jumpoverfences;

import com.ralrorix.jumpoverfences.callback.PlayerJumpCallback;
import com.ralrorix.jumpoverfences.config.DoubleRange;
import com.ralrorix.jumpoverfences.config.FabricFencesConfig;
import com.ralrorix.jumpoverfences.config.JofConfigSerializer;
import com.ralrorix.jumpoverfences.payload.ModInstalledPayload;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Collections;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.AutoConfigClient;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.util.Utils;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.impl.builders.DoubleFieldBuilder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;

public class JumpOverFencesClient implements ClientModInitializer {

    private static final String CONFIG_FILE = "jumpoverfences.toml";

    @Override
    public void onInitializeClient() {

        // Every load and save of this holder goes through JofConfigSerializer, so the file on disk
        // is jumpoverfences.toml in its own layout.
        final ConfigHolder<FabricFencesConfig> holder = AutoConfig.register(
                FabricFencesConfig.class,
                (definition, configClass) -> new JofConfigSerializer());

        // Custom GUI entry for double fields annotated with @DoubleRange, bounded by its min and max.
        registerDoubleRangeEntry();

        startConfigWatcher(holder);

        // Each accessor asks FabricFencesConfig at call time instead of copying values, so a
        // reload by the watcher reaches the next jump without another setSettings call.
        CommonClass.setSettings(new JumpSettings() {
            @Override
            public double jumpHeight() {
                return FabricFencesConfig.jumpHeight();
            }

            @Override
            public List<? extends String> jumpTheseToo() {
                return FabricFencesConfig.jumpTheseToo();
            }
        });

        PlayerJumpCallback.EVENT.register((player) -> {
            CommonClass.onJump(player);
            return InteractionResult.PASS;
        });

        // Tell the server this client has the mod, if the server can receive it
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            Constants.LOG.info("{} has joined the game", client.getUser().getName());

            try {
                // canSend is false when the server has no receiver for this payload type, so a
                // server without the mod gets no unknown packet.
                if (ClientPlayNetworking.canSend(ModInstalledPayload.ID)) {
                    ClientPlayNetworking.send(new ModInstalledPayload());
                } else {
                    Constants.LOG.info("The server does not have Jump Over Fences; not sending the mod_installed notice");
                }
            } catch (RuntimeException e) {
                Constants.LOG.warn("Could not send the mod_installed notice to the server", e);
            }
        });
    }

    private static void registerDoubleRangeEntry() {
        AutoConfigClient.getGuiRegistry(FabricFencesConfig.class).registerAnnotationProvider(
                (i13n, field, config, defaults, guiProvider) -> {
                    // The provider runs only for double or Double fields that carry @DoubleRange,
                    // per the predicate and annotation below, so range is never null here.
                    DoubleRange range = field.getAnnotation(DoubleRange.class);
                    DoubleFieldBuilder builder = ConfigEntryBuilder.create()
                            .startDoubleField(Component.translatable(i13n),
                                    Utils.getUnsafely(field, config, 0.0D))
                            .setDefaultValue(() -> Utils.<Double>getUnsafely(field, defaults))
                            .setMin(range.min())
                            .setMax(range.max())
                            .setSaveConsumer(value -> Utils.setUnsafely(field, config, value))
                            .setTooltip(Component.translatable(i13n + ".@Tooltip"));
                    // One entry per field: min and max limit what the GUI accepts, and the save
                    // consumer writes the value straight back into the config object.
                    return Collections.singletonList(builder.build());
                },
                field -> field.getType() == double.class || field.getType() == Double.class,
                DoubleRange.class);
    }

    private static void startConfigWatcher(ConfigHolder<FabricFencesConfig> holder) {
        try {
            final WatchService watchService = FileSystems.getDefault().newWatchService();

            final Path configDir = FabricLoader.getInstance().getConfigDir();
            // The directory is watched because a WatchService registers directories; create events
            // are included so a file that is replaced, not edited in place, is still noticed.
            configDir.register(watchService, StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.ENTRY_CREATE);

            final Thread watcherThread = new Thread(() -> {
                try {
                    WatchKey key;
                    // take blocks until events arrive and never returns null, so the loop ends
                    // only through interruption.
                    while ((key = watchService.take()) != null) {

                        boolean ourFileTouched = false;
                        for (WatchEvent<?> event : key.pollEvents()) {
                            WatchEvent.Kind<?> kind = event.kind();

                            if (kind == StandardWatchEventKinds.OVERFLOW) {
                                continue;
                            }

                            // Only react to our own file, not to other configs in the directory
                            if (event.context() instanceof Path path && path.endsWith(CONFIG_FILE)) {
                                ourFileTouched = true;
                            }
                        }
                        // Resetting the key lets it queue further events; without the reset the
                        // watcher would go silent after the first batch.
                        key.reset();

                        if (ourFileTouched) {
                            // Give the writer a moment to finish before reading the file
                            Thread.sleep(150);
                            Constants.LOG.warn("Jump Over Fences' config just got changed on the file system! Reloading it");
                            try {
                                // Both failure paths only log, so the thread keeps watching after
                                // a bad edit.
                                if (!holder.load()) {
                                    Constants.LOG.warn("Could not read {}; keeping the previous values", CONFIG_FILE);
                                }
                            } catch (RuntimeException e) {
                                Constants.LOG.warn("Could not read {}; keeping the previous values", CONFIG_FILE, e);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // interrupted: stop watching
                }
            }, "Jump Over Fences Config Watcher");
            // A daemon thread, so the watcher does not keep the game process alive on exit.
            watcherThread.setDaemon(true);
            watcherThread.start();
        } catch (IOException e) {
            Constants.LOG.error("Failed to create filesystem watcher for configs", e);
        }


    }

}
