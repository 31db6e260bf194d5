// Stand-in for Minecraft's FenceBlock, tagged as vanilla tags it.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public class FenceBlock extends Block {
	public FenceBlock() {
		super(BlockTags.FENCES);
	}
}
