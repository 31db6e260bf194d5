// Stand-in for Minecraft's client connection: the channels the joined server takes, each a receiver.
package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.function.BiConsumer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public class ClientPacketListener implements PacketSender {
	public interface Receiver {
		void receive(CustomPacketPayload payload, Player sender);
	}

	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> Receiver channel(StreamCodec<ByteBuf, T> codec, BiConsumer<T, Player> handler) {
		return (payload, sender) -> {
			ByteBuf buffer = Unpooled.buffer();
			codec.encode(buffer, (T) payload);
			handler.accept(codec.decode(buffer), sender);
		};
	}

	private final Map<Identifier, Receiver> serverChannels;
	private final Player player;

	public ClientPacketListener(Map<Identifier, Receiver> serverChannels, Player player) {
		this.serverChannels = serverChannels;
		this.player = player;
	}

	public boolean hasChannel(CustomPacketPayload.Type<?> type) {
		return serverChannels.containsKey(type.id());
	}

	/**
	 * Unlike Minecraft, which writes a packet to the network, this calls the server's receiver for
	 * the payload id at once, throwing if there is none.
	 */
	public void send(CustomPacketPayload payload) {
		Receiver receiver = serverChannels.get(payload.type().id());
		if (receiver == null) {
			throw new IllegalStateException("The server has no channel " + payload.type().id());
		}
		receiver.receive(payload, player);
	}
}
