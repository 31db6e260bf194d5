package com.ralrorix.jumpoverfences.mixin;

import com.ralrorix.jumpoverfences.callback.PlayerJumpCallback;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    /**
     * Injected at TAIL, so listeners run after the target method's own body.
     */
    @Inject(
            at = @At("TAIL"),
            method = "method_6043"
    )
    private void jumpoverfences$jumpFromGround(CallbackInfo info) {
        // The double cast is needed because the mixin class is unrelated to class_1309 at compile
        // time.
        class_1309 livingEntity = (class_1309)(Object)this;

        // Only players fire the event.
        if(livingEntity instanceof class_1657 player) {
            PlayerJumpCallback.EVENT.invoker().jump(player);
        }
    }
}
