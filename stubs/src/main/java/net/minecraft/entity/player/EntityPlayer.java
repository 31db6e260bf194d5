// Stand-in for Minecraft 1.12.2's player.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	public EntityPlayer(World world, double x, double y, double z) {
		super(world, x, y, z);
	}
}
