/*
 * Supplies the jump height and extra block ids that CommonClass reads on every jump; DEFAULTS,
 * used until the client installs its own, gives 1.5376 and no extra ids.
 */
package com.ralrorix.jumpoverfences;

import com.ralrorix.jumpoverfences.config.JumpHeightLimits;

import java.util.List;

public interface JumpSettings {
    /** Default height 1.5376 maps to {@link CommonClass#DEFAULT_BOOST} and clears a 1.5-block fence. */
    JumpSettings DEFAULTS = new JumpSettings() {
        @Override
        public List<? extends String> jumpTheseToo() {
            return List.of();
        }

        @Override
        public double jumpHeight() {
            return JumpHeightLimits.DEFAULT;
        }
    };

    double jumpHeight();

    List<? extends String> jumpTheseToo();
}
