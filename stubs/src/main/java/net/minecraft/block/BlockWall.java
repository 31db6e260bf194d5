// Stand-in for Minecraft 1.12.2's wall.
package net.minecraft.block;

public class BlockWall extends Block {
}
