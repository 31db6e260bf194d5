// Stand-in for Minecraft's block list: a few blocks, registered under their ids.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Blocks {
	public static final Block AIR = register("air", new Block());
	public static final Block STONE = register("stone", new Block());
	public static final Block OAK_FENCE = register("oak_fence", new FenceBlock());
	public static final Block COBBLESTONE_WALL = register("cobblestone_wall", new WallBlock());
	public static final Block OAK_FENCE_GATE = register("oak_fence_gate", new FenceGateBlock());

	private Blocks() {
	}

	/**
	 * Unknown ids get a new untagged block registered here; Minecraft's block registry returns air
	 * instead.
	 */
	public static Block byId(Identifier id) {
		Block block = BuiltInRegistries.BLOCK.get(id);
		return block != null ? block : BuiltInRegistries.BLOCK.register(id, new Block());
	}

	private static Block register(String path, Block block) {
		return BuiltInRegistries.BLOCK.register(Identifier.parse(path), block);
	}
}
