/*
 * Server-side setup: logs a notice on a dedicated server, registers the serverbound mod-installed
 * payload, and logs the name of each player whose client sends it. The payload type is registered
 * before its receiver, so the receiver has a codec to decode with.
 */
package com.ralrorix.jumpoverfences;

import com.ralrorix.jumpoverfences.payload.ModInstalledPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;

public class JumpOverFences implements ModInitializer {

    @Override
    public void onInitialize() {
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER) {
            Constants.LOG.info("Jump Over Fences is running on a dedicated server: the jump boost itself runs on each player's client; the server only logs players who report having the mod");
        }

        PayloadTypeRegistry.serverboundPlay().register(ModInstalledPayload.ID, ModInstalledPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ModInstalledPayload.ID,
                (payload, context) -> Constants.LOG.info("{} has Jump Over Fences installed", context.player().getScoreboardName()));
    }

}
