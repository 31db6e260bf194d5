/*
 * Pins the numeric rules: the jump boost for a height and the clamping of heights.
 */
package com.ralrorix.jumpoverfences;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralrorix.jumpoverfences.config.JumpHeightLimits;

import org.junit.jupiter.api.Test;

class RulesTest {
    @Test
    void jumpBoostForHeights() {
        // The default 1.5376 gives exactly 0.05, 2.5 gives about 0.1977, and 1.2522 gives no
        // boost.
        assertEquals(0.05, CommonClass.jumpBoost(1.5376));
        assertEquals(0.1977, CommonClass.jumpBoost(2.5), 1e-4);
        assertEquals(0.0, CommonClass.jumpBoost(1.2522));
    }

    @Test
    void clampKeepsHeightsInRange() {
        // NaN falls back to the default 1.5376, and out-of-range values go to the nearest bound,
        // 5.0 or 1.25.
        assertEquals(1.5376, JumpHeightLimits.clamp(Double.NaN));
        assertEquals(5.0, JumpHeightLimits.clamp(9));
        assertEquals(1.25, JumpHeightLimits.clamp(1));
    }
}
