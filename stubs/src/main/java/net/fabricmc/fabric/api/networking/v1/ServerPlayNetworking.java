// Stand-in for Fabric API's server networking: receivers of this server, by channel id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public final class ServerPlayNetworking {
	public static final Map<Identifier, ClientPacketListener.Receiver> CHANNELS = new HashMap<>();

	private ServerPlayNetworking() {
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Context context);
	}

	public record Context(Player player) {
	}

	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		StreamCodec<ByteBuf, T> codec = (StreamCodec<ByteBuf, T>) PayloadTypeRegistry.serverboundPlay().codecs.get(type.id());
		if (codec == null) {
			throw new IllegalArgumentException("Payload " + type.id() + " has no registered codec");
		}
		// Unlike Fabric API, the Context here holds only the player, and the handler runs at once
		// in the sending thread.
		return CHANNELS.putIfAbsent(type.id(), ClientPacketListener.channel(codec, (payload, player) -> handler.receive(payload, new Context(player)))) == null;
	}
}
