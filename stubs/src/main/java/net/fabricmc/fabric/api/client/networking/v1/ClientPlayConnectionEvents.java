// Stand-in for Fabric API's client connection events: the join event.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

/**
 * Fabric API fires JOIN itself when play begins; here only FabricLauncher's join command invokes
 * it.
 */
public final class ClientPlayConnectionEvents {
	public static final Event<Join> JOIN = EventFactory.createArrayBacked(Join.class, listeners -> (handler, sender, client) -> {
		for (Join listener : listeners) {
			listener.onPlayReady(handler, sender, client);
		}
	});

	private ClientPlayConnectionEvents() {
	}

	public interface Join {
		void onPlayReady(ClientPacketListener handler, PacketSender sender, Minecraft client);
	}
}
