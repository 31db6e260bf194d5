/*
 * Clamps the configured height to the range 1.25 to 5; for example, 7 becomes 5.0. MIN sits just
 * under the vanilla apex of about 1.2522, so the lowest allowed height gives no boost.
 */
package com.ralrorix.jumpoverfences.config;

/**
 * Default and bounds for the configured jump height, in blocks. 1.5376 is the original boost
 * (clearing a 1.5-block fence); NaN falls back to the default.
 */
public final class JumpHeightLimits {

    public static final double DEFAULT = 1.5376D;
    public static final double MIN = 1.25D;
    public static final double MAX = 5D;

    private JumpHeightLimits() {
    }

    public static double clamp(double height) {
        if (Double.isNaN(height)) {
            return DEFAULT;
        }
        return Math.max(MIN, Math.min(MAX, height));
    }
}
