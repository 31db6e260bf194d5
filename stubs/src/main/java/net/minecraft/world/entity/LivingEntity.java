// Stand-in for Minecraft's living entity: the vanilla jump.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
	public LivingEntity(Level level, Vec3 position) {
		super(level, position);
	}

	public void jumpFromGround() {
		Vec3 speed = getDeltaMovement();
		setDeltaMovement(new Vec3(speed.x(), 0.42D, speed.z()));
	}
}
