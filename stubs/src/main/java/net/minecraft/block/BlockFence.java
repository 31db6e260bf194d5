// Stand-in for Minecraft 1.12.2's fence.
package net.minecraft.block;

public class BlockFence extends Block {
}
