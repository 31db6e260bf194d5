// Stand-in for Fabric API's payload type registry: serverbound play codecs by channel id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class PayloadTypeRegistry {
	/**
	 * This stub holds only the serverbound play registry; Fabric API also keeps clientbound and
	 * configuration ones.
	 */
	private static final PayloadTypeRegistry SERVERBOUND_PLAY = new PayloadTypeRegistry();
	final Map<Identifier, StreamCodec<ByteBuf, ?>> codecs = new HashMap<>();

	public static PayloadTypeRegistry serverboundPlay() {
		return SERVERBOUND_PLAY;
	}

	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec) {
		if (codecs.putIfAbsent(type.id(), codec) != null) {
			throw new IllegalArgumentException("Payload " + type.id() + " is already registered");
		}
	}
}
