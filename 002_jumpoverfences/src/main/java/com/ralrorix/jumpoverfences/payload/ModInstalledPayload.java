/*
 * Declares an empty record that the client sends under the jumpoverfences:mod_installed
 * identifier. Its codec is built from one ready-made instance, and the type accessor returns the
 * ID constant.
 */
package com.ralrorix.jumpoverfences.payload;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ModInstalledPayload() implements class_8710 {

	public static final class_8710.class_9154<ModInstalledPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jumpoverfences", "mod_installed"));

	public static final class_9139<ByteBuf, ModInstalledPayload> CODEC = class_9139.method_56431(new ModInstalledPayload());


	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
