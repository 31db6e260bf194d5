/*
 * Defines the client config for the jump boost: a list of extra block ids and a bounded jump
 * height, built once into a NeoForge spec. The static accessors return built-in defaults until the
 * spec reports it is loaded, so they can be called early. Two event handlers only log when the
 * config file loads or reloads.
 */
package com.ralrorix.jumpoverfences.config;

import com.ralrorix.jumpoverfences.Constants;

import java.util.List;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class NeoForgeFencesConfig {

    /** Default jump height in blocks; just clears a 1.5 block tall fence. */
    public static final double DEFAULT_JUMP_HEIGHT = JumpHeightLimits.DEFAULT;
    /**
     * These bounds are passed to defineInRange below, so stored jump heights are checked against
     * 1.25 to 5.0 blocks.
     */
    public static final double MIN_JUMP_HEIGHT = JumpHeightLimits.MIN;
    public static final double MAX_JUMP_HEIGHT = JumpHeightLimits.MAX;

    public static final ModConfigSpec clientSpec;
    public static final Client CLIENT;
    static {
        // configure runs the Client constructor against the builder and returns both, with the
        // Client holding value handles on the left and the finished spec on the right.
        final Pair<Client, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(Client::new);
        clientSpec = specPair.getRight();
        CLIENT = specPair.getLeft();
    }

    public static class Client {

        public final ModConfigSpec.ConfigValue<List<? extends String>> jumpTheseToo;
        public final ModConfigSpec.DoubleValue jumpHeight;

        Client(ModConfigSpec.Builder builder) {
            builder.comment(ConfigText.CLIENT_SECTION).push("client");

            // An empty list is allowed, the default comes from ConfigText, String::new makes new
            // entries, and the validator accepts only String elements.
            jumpTheseToo = builder
                    .comment(ConfigText.JUMP_THESE_TOO)
                    .defineListAllowEmpty("jumpTheseToo", ConfigText::defaultJumpTheseToo,
                            String::new,
                            o -> o instanceof String);
            jumpHeight = builder
                    .comment(ConfigText.JUMP_HEIGHT_1, ConfigText.JUMP_HEIGHT_2,
                            ConfigText.JUMP_HEIGHT_3, ConfigText.JUMP_HEIGHT_4)
                    .defineInRange("jumpHeight", DEFAULT_JUMP_HEIGHT, MIN_JUMP_HEIGHT, MAX_JUMP_HEIGHT);

            // This closes the "client" section opened by push, so definitions added after it are
            // not nested inside that section.
            builder.pop();
        }
    }

    public static List<? extends String> jumpTheseToo() {
        // Until the file has been read, this gives an empty list instead of reading the unloaded
        // value.
        if (!clientSpec.isLoaded()) return List.of();
        return CLIENT.jumpTheseToo.get();
    }

    public static double jumpHeight() {
        if (!clientSpec.isLoaded()) return DEFAULT_JUMP_HEIGHT;
        // The stored value is passed through JumpHeightLimits.clamp before use; before loading,
        // callers get DEFAULT_JUMP_HEIGHT (1.5376).
        return JumpHeightLimits.clamp(CLIENT.jumpHeight.get());
    }

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent.Loading configEvent) {
        Constants.LOG.debug("Loaded Jump Over Fences' config file {}", configEvent.getConfig().getFileName());
    }

    @SubscribeEvent
    public static void onFileChange(final ModConfigEvent.Reloading configEvent) {
        // An external edit to the file is logged at warn level, while the initial load above is
        // logged only at debug.
        Constants.LOG.warn("Jump Over Fences' config just got changed on the file system!");
    }

}
