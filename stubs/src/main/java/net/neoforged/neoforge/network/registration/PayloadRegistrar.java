// Stand-in for NeoForge's payload registrar: adds server channels.
package net.neoforged.neoforge.network.registration;

import java.util.Map;

import io.netty.buffer.ByteBuf;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	private final Map<Identifier, ClientPacketListener.Receiver> channels;

	public PayloadRegistrar(Map<Identifier, ClientPacketListener.Receiver> channels) {
		this.channels = channels;
	}

	/**
	 * Changes nothing here; NeoForge returns a registrar whose payloads may be missing on the
	 * other side.
	 */
	public PayloadRegistrar optional() {
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) {
		if (channels.putIfAbsent(type.id(), ClientPacketListener.channel(codec, (payload, player) -> handler.handle(payload, () -> player))) != null) {
			throw new IllegalArgumentException("Payload " + type.id() + " is already registered");
		}
		return this;
	}
}
