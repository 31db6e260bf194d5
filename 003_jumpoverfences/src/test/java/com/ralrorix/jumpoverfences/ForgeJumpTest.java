/*
 * Checks the Forge version through its launcher: the jump command boosts from 0.42 to 0.47 beside
 * a fence or a wall, but only with the key. Calling func_70664_aZ directly, on the default player
 * or on a new EntityPlayer next to fences, leaves field_70181_x at 0.42.
 */
package com.ralrorix.jumpoverfences;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.block.BlockFence;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.ForgeLauncher;

import org.junit.jupiter.api.Test;

class ForgeJumpTest {
	@Test
	void boostWithTheKeyNextToFencesAndWallsOnly() throws Exception {
		ForgeLauncher game = ForgeLauncher.start();
		assertEquals("vertical speed 0.42 -> 0.47", game.command("jump", "fence"));
		assertEquals("vertical speed 0.42 -> 0.47", game.command("jump", "wall"));
		assertEquals("vertical speed 0.42 -> 0.42", game.command("jump", "fence", "nokey"));
		assertEquals("vertical speed 0.42 -> 0.42", game.command("jump", "stone"));

		game.world.clear();
		// After clearing the world only a fence is placed, and func_70664_aZ is called directly
		// rather than through the command.
		game.world.setBlock(new BlockPos(10, 64, 10), new BlockFence());
		game.player.func_70664_aZ();
		assertEquals(0.42, game.player.field_70181_x);

		game.world.setBlock(new BlockPos(11, 64, 10), new BlockFence());
		EntityPlayer other = new EntityPlayer(game.world, 10.4, 64, 10.4);
		other.func_70664_aZ();
		assertEquals(0.42, other.field_70181_x);
	}
}
