// Stand-in for Minecraft's WallBlock, tagged as vanilla tags it.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public class WallBlock extends Block {
	public WallBlock() {
		super(BlockTags.WALLS);
	}
}
