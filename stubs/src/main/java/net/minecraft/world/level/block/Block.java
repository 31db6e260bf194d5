// Stand-in for Minecraft's block: one state and the tags it is in.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final BlockState state = new BlockState(this);
	private final Set<TagKey<Block>> tags;

	@SafeVarargs
	public Block(TagKey<Block>... tags) {
		this.tags = Set.of(tags);
	}

	public BlockState defaultBlockState() {
		return state;
	}

	public boolean isIn(TagKey<Block> tag) {
		return tags.contains(tag);
	}
}
