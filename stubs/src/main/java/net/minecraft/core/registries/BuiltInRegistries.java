// Stand-in for Minecraft's built-in registries: blocks only.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
	public static final Registry<Block> BLOCK = new Registry<>(Identifier.parse("air"));

	private BuiltInRegistries() {
	}
}
