/*
 * AutoConfig data class with one client section that holds the extra block ids and the jump
 * height. After each load, validatePostLoad puts defaults in place of missing parts and clamps the
 * height. The static accessors read the registered holder on every call, so AutoConfig.register
 * must have run first.
 */
package com.ralrorix.jumpoverfences.config;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

@Config(name = "jumpoverfences")
public class FabricFencesConfig implements ConfigData {

    @ConfigEntry.Gui.CollapsibleObject
    @ConfigEntry.Gui.Tooltip
    public Client client = new Client();

    public static class Client {

        @ConfigEntry.Gui.Tooltip
        @Comment(ConfigText.JUMP_THESE_TOO)
        public List<String> jumpTheseToo = new ArrayList<>(ConfigText.defaultJumpTheseToo());

        @ConfigEntry.Gui.Tooltip
        @DoubleRange(min = JumpHeightLimits.MIN, max = JumpHeightLimits.MAX)
        @Comment(ConfigText.JUMP_HEIGHT_ONE_LINE)
        public double jumpHeight = JumpHeightLimits.DEFAULT;
    }

    /**
     * Example: a file height of 9 becomes 5.0, NaN becomes 1.5376, and an absent list becomes a
     * fresh copy of the default list.
     */
    @Override
    public void validatePostLoad() {
        if (client == null) {
            client = new Client();
        }
        if (client.jumpTheseToo == null) {
            client.jumpTheseToo = new ArrayList<>(ConfigText.defaultJumpTheseToo());
        }
        client.jumpHeight = clamp(client.jumpHeight);
    }

    private static double clamp(double height) {
        return JumpHeightLimits.clamp(height);
    }

    // Read fresh from the holder each call (not cached in a static), so a filesystem-watcher
    // reload is picked up by the same static accessors the rest of the mod already calls.
    private static FabricFencesConfig current() {
        return AutoConfig.getConfigHolder(FabricFencesConfig.class).getConfig();
    }

    public static List<? extends String> jumpTheseToo() {
        List<String> list = current().client.jumpTheseToo;
        // A null list reads as empty, which CommonClass treats as no extra blocks.
        return list == null ? List.of() : list;
    }

    public static double jumpHeight() {
        // Clamped again on read, so callers always see a height from 1.25 to 5.
        return clamp(current().client.jumpHeight);
    }
}
