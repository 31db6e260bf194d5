/*
 * Keeps the user-facing config text as compile-time constants, which annotation values require, so
 * the same strings can feed both the serializer's comments and the @Comment fields.
 */
package com.ralrorix.jumpoverfences.config;

import java.util.List;

/**
 * Shared config text so the docs live in one place: the TOML serializer writes them as
 * `#` comments and the config fields' @Comment annotations use them.
 */
public final class ConfigText {

    public static final String CLIENT_SECTION = "Client settings";

    /**
     * Must stay a full registry id in namespace:path form, because CommonClass compares ids as
     * strings.
     */
    public static final String DEFAULT_JUMP_THESE_TOO_ENTRY = "cfm:oak_upgraded_fence";

    public static final String JUMP_THESE_TOO =
            "modid:thingid list of stuff to jump, used for implicit jumping, for example the default list item 'cfm:oak_upgraded_fence";

    public static final String JUMP_HEIGHT_1 =
            "How high, in blocks, you jump when the boost applies (next to a fence, wall, fence gate or a block from jumpTheseToo).";
    public static final String JUMP_HEIGHT_2 =
            "The default 1.5376 is the original boost and just clears a 1.5 block tall fence; a vanilla jump is about 1.2522.";
    public static final String JUMP_HEIGHT_3 =
            "Raise it for taller modded fences or walls (for example 2.5 clears a 2 block tall wall).";
    public static final String JUMP_HEIGHT_4 =
            "Values at or below the vanilla jump height give no boost. Heights assume no Jump Boost effect; potions still add on top.";

    // Single-line form of the jump-height text, used by the @Comment annotation.
    public static final String JUMP_HEIGHT_ONE_LINE =
            JUMP_HEIGHT_1 + " " + JUMP_HEIGHT_2 + " " + JUMP_HEIGHT_3 + " " + JUMP_HEIGHT_4;

    /**
     * Private, so the class only holds constants.
     */
    private ConfigText() {
    }

    /**
     * Returns an immutable list, so config fields wrap it in an ArrayList before it can be edited.
     */
    public static List<String> defaultJumpTheseToo() {
        return List.of(DEFAULT_JUMP_THESE_TOO_ENTRY);
    }
}
