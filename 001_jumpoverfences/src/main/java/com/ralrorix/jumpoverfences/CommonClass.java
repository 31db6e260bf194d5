/*
 * Adds extra upward speed to the local player's jump when a fence, wall, fence gate or configured
 * block lies in the 3x3 block area at foot level. The jump callback calls onJump, which runs that
 * scan and then asks jumpBoost for the extra speed. jumpBoost either returns the fixed default or
 * turns the configured height into a speed by binary search over a tick-by-tick apex simulation.
 * Settings are read on every jump, so a reloaded config applies to the next jump.
 */
package com.ralrorix.jumpoverfences;

import com.ralrorix.jumpoverfences.config.JumpHeightLimits;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;

public class CommonClass {

    /**
     * Volatile because setSettings replaces it while jumps read it; it starts as DEFAULTS, so
     * jumps before the client installs its settings still work.
     */
    private static volatile JumpSettings settings = JumpSettings.DEFAULTS;
    static final double DEFAULT_BOOST = 0.05D;

    public static void setSettings(JumpSettings newSettings) {
        settings = newSettings == null ? JumpSettings.DEFAULTS : newSettings;
    }

    public static void onJump(LivingEntity entity) {
        if (entity instanceof LocalPlayer player) {
            // Only a jump with the jump key held gets the boost, and only next to a matching
            // block; the boost is added to the current vertical speed, not put in its place.
            if (player.input.keyPresses.jump() && isPlayerNextToFence(player)) {
                player.setDeltaMovement(player.getDeltaMovement().add(0.0D, jumpBoost(settings.jumpHeight()), 0.0D));
            }
        }
    }

    private static double cachedHeight = Double.NaN;
    private static double cachedBoost = DEFAULT_BOOST;

    /**
     * The default height keeps the original fixed boost. Any other height binary searches the
     * initial upward velocity whose simulated apex reaches the target and returns the excess over
     * vanilla's jump speed, clamped at 0 so heights at or below a vanilla jump give no boost.
     * Cached on the height, so the simulation only reruns when the setting changes.
     */
    static double jumpBoost(double height) {
        if (height == JumpHeightLimits.DEFAULT) {
            return DEFAULT_BOOST;
        }
        // cachedHeight starts as NaN, which equals nothing, so the first non-default height always
        // computes.
        if (height != cachedHeight) {
            cachedBoost = Math.max(0.0D, velocityForHeight(height) - VANILLA_JUMP_VELOCITY);
            cachedHeight = height;
        }
        return cachedBoost;
    }

    private static final double VANILLA_JUMP_VELOCITY = 0.42D;

    /**
     * Bisects the range 0 to 2 64 times, relying on peakHeight rising with velocity; a target
     * above peakHeight(2) converges to 2.
     */
    static double velocityForHeight(double height) {
        double lo = 0.0D;
        double hi = 2.0D;
        for (int i = 0; i < 64; i++) {
            double mid = (lo + hi) / 2.0D;
            if (peakHeight(mid) < height) {
                lo = mid;
            } else {
                hi = mid;
            }
        }
        return (lo + hi) / 2.0D;
    }


    static double peakHeight(double velocity) {
        double y = 0.0D;
        double peak = 0.0D;
        // Example: 0.42 gives y of 0.42, 0.7532, 1.0013, 1.1661, 1.2492 and 1.2522 before the
        // speed turns negative, so the apex is about 1.2522, one vanilla jump.
        for (int tick = 0; tick < 400 && velocity > 0.0D; tick++) {
            y += velocity;
            velocity = (velocity - 0.08D) * 0.98D;
            peak = Math.max(peak, y);
        }
        return peak;
    }

    private static boolean isPlayerNextToFence(LocalPlayer player) {
        BlockPos blockPos = player.blockPosition();
        // Checks the 3x3 area around the player at foot level
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {

                BlockState blockState = player.level().getBlockState(blockPos.offset(i, 0, j));
                Block block = blockState.getBlock();

                if (block instanceof FenceBlock || block instanceof WallBlock || block instanceof FenceGateBlock
                        || blockState.is(BlockTags.FENCES) || blockState.is(BlockTags.WALLS) || blockState.is(BlockTags.FENCE_GATES))
                    return true;

                
                if (canJumpToo(block)) {
                    return true;
                }

            }
        }

        return false;
    }

    private static boolean canJumpToo(Block block) {
        List<? extends String> jumpTheseToo = settings.jumpTheseToo();
        if (jumpTheseToo.isEmpty())
            return false;

        String registryName = BuiltInRegistries.BLOCK.getKey(block).toString();
        return jumpTheseToo.contains(registryName);
    }
}
