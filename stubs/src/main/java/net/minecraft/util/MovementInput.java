// Stand-in for Minecraft 1.12.2's movement input: the jump key.
package net.minecraft.util;

public class MovementInput {
	public boolean field_78901_c;
}
