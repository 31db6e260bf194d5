/*
 * Registers a TOML-backed config on client start and keeps it in a static field, then hooks the
 * player jump event so every jump goes to CommonClass.onJump.
 */
package com.ralrorix.jumpoverfences;

import com.ralrorix.jumpoverfences.callback.PlayerJumpCallback;
import com.ralrorix.jumpoverfences.config.FabricFencesConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.world.InteractionResult;

public class JumpOverFencesFabric implements ClientModInitializer {

    /**
     * Stays null until onInitializeClient runs, so readers must not use it earlier.
     */
    public static FabricFencesConfig config;

    @Override
    public void onInitializeClient() {

        ConfigHolder<FabricFencesConfig> holder = AutoConfig.register(FabricFencesConfig.class, Toml4jConfigSerializer::new);
        config = holder.getConfig();
        PlayerJumpCallback.EVENT.register((player) -> {
            CommonClass.onJump(player);
            // PASS does not consume the jump event.
            return InteractionResult.PASS;
        });
   }
}
