/*
 * Hooks the end of LivingEntity's jumpFromGround and reports jumps made by players through
 * PlayerJumpCallback; jumps by any other living entity are ignored.
 */
package com.ralrorix.jumpoverfences.mixin;

import com.ralrorix.jumpoverfences.callback.PlayerJumpCallback;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {

    /**
     * TAIL places the call just before the method returns, so the hook runs only after the jump
     * logic itself has run.
     */
    @Inject(
            at = @At("TAIL"),
            method = "jumpFromGround"
    )
    private void jumpoverfences$jumpFromGround(CallbackInfo info) {
        // The double cast is needed because the mixin class is unrelated to LivingEntity at compile
        // time.
        LivingEntity livingEntity = (LivingEntity)(Object)this;

        // The pattern match both filters out non-players and gives the typed Player that the
        // callback needs.
        if(livingEntity instanceof Player player) {
            PlayerJumpCallback.EVENT.invoker().jump(player);
        }
    }
}
