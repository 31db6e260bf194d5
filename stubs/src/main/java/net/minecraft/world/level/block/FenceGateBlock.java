// Stand-in for Minecraft's FenceGateBlock, tagged as vanilla tags it.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public class FenceGateBlock extends Block {
	public FenceGateBlock() {
		super(BlockTags.FENCE_GATES);
	}
}
