// Stand-in for NeoForge's client packet sending: over the client's current connection.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPacketDistributor {
	private ClientPacketDistributor() {
	}

	public static void sendToServer(CustomPacketPayload payload) {
		if (Minecraft.getInstance().getConnection() == null) {
			throw new IllegalStateException("Not connected to a server");
		}
		Minecraft.getInstance().getConnection().send(payload);
	}
}
