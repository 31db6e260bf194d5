package com.ralrorix.jumpoverfences;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockWall;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "jumpoverfences", value = Side.CLIENT)
public class ClientEventHandler {
	@SubscribeEvent
	public static void onPlayerJump(LivingEvent.LivingJumpEvent event) {
		// Only handle the local client player
		if (!(event.getEntity() instanceof EntityPlayerSP)) {
			// Jumps by other entities are ignored.
			return;
		}

		EntityPlayerSP player = (EntityPlayerSP) event.getEntity();

		// Check if the player is actually pressing the jump key
		boolean isJumpKeyPressed = player.field_71158_b != null && player.field_71158_b.field_78901_c;

		// Check if the player is near any fence or wall
		if (isJumpKeyPressed && isPlayerNextToFence(player)) {
			// Increase the jump height if near a fence
			player.field_70181_x += 0.05;
		}
	}

	/**
	 * Returns true on the first fence or wall in the eight cells around the player at one level.
	 */
	private static boolean isPlayerNextToFence(EntityPlayer player) {
		// Iterate through the 3x3 area around the player
		double minX = player.field_70165_t - 1;
		// Only this one level is scanned, so fences a block above or below are not found.
		double minY = player.field_70163_u;
		double minZ = player.field_70161_v - 1;

		// Offsets are -1, 0, +1: a coordinate of 10.4 gives 9.4, 10.4, 11.4, which BlockPos floors
		// to 9, 10, 11.
		for (int x = 0; x < 3; x++) {
			for (int z = 0; z < 3; z++) {
				// Skip the entity's position
				if (x == 1 && z == 1) {
					// The player's own cell is excluded.
					continue;
				}

				// Check if the block at the current position is a fence or wall
				BlockPos blockPos = new BlockPos(minX + x, minY, minZ + z);
				Block block = getBlock(player.field_70170_p, blockPos);

				if (block instanceof BlockFence || block instanceof BlockWall) {
					return true;
				}
			}
		}

		return false;
	}

	private static Block getBlock(World world, BlockPos blockPos) {
		return world.func_180495_p(blockPos).func_177230_c();
	}
}
