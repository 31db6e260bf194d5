// Stand-in for NeoForge's payload registration event, posted on the mod bus.
package net.neoforged.neoforge.network.event;

import java.util.Map;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event {
	private final Map<Identifier, ClientPacketListener.Receiver> channels;

	public RegisterPayloadHandlersEvent(Map<Identifier, ClientPacketListener.Receiver> channels) {
		this.channels = channels;
	}

	/**
	 * Ignores version; NeoForge uses it to check channel versions.
	 */
	public PayloadRegistrar registrar(String version) {
		return new PayloadRegistrar(channels);
	}
}
