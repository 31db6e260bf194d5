// Stand-in for Minecraft 1.12.2's block (SRG names): a block is its own only state.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block implements IBlockState {
	@Override
	public Block func_177230_c() {
		return this;
	}
}
