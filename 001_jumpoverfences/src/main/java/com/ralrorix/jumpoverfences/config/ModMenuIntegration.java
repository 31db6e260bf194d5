/*
 * Gives Mod Menu a config screen for FabricFencesConfig, built by AutoConfig and opened on top of
 * the screen passed in as parent.
 */
package com.ralrorix.jumpoverfences.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfigClient;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return (parent) -> AutoConfigClient.getConfigScreen(FabricFencesConfig.class, parent).get();
    }
}
