/*
 * Defines a custom network payload with no fields, so only its arrival under the mod_installed
 * identifier conveys anything.
 */
package com.ralrorix.jumpoverfences.payload;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ModInstalledPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ModInstalledPayload> ID =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("jumpoverfences", "mod_installed"));

    /**
     * The unit codec writes no bytes and decodes every packet to this single shared instance.
     */
    public static final StreamCodec<ByteBuf, ModInstalledPayload> CODEC =
            StreamCodec.unit(new ModInstalledPayload());

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        // Every instance reports the same ID, since the record has no state to tell them apart.
        return ID;
    }
}
