// Stand-in for Minecraft's block tags.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

/**
 * Tag members here come from Block constructors, not data packs.
 */
public final class BlockTags {
	public static final TagKey<Block> FENCES = new TagKey<>(Identifier.parse("fences"));
	public static final TagKey<Block> WALLS = new TagKey<>(Identifier.parse("walls"));
	public static final TagKey<Block> FENCE_GATES = new TagKey<>(Identifier.parse("fence_gates"));

	private BlockTags() {
	}
}
