// Stand-in for Minecraft 1.12.2's living entity: the vanilla jump, then Forge's jump event.
package net.minecraft.entity;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class EntityLivingBase extends Entity {
	public EntityLivingBase(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	public void func_70664_aZ() {
		field_70181_x = 0.42D;
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}
}
