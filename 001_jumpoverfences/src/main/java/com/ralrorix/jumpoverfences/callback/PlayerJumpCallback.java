/*
 * Fired by LivingEntityMixin at the end of a player's jump; every listener is called in turn.
 */
package com.ralrorix.jumpoverfences.callback;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.InteractionResult;

public interface PlayerJumpCallback {
    Event<PlayerJumpCallback> EVENT = EventFactory.createArrayBacked(PlayerJumpCallback.class,
            (listeners) -> (player) -> {
                for (PlayerJumpCallback listener : listeners) {
                    listener.jump(player);
                }
                return InteractionResult.PASS;
            });

    InteractionResult jump(Player player);
}
