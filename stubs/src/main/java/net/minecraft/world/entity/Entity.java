// Stand-in for Minecraft's entity: level, position and speed.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private final Level level;
	/**
	 * Unlike a Minecraft entity's, this position never changes after construction.
	 */
	private final Vec3 position;
	private Vec3 deltaMovement = Vec3.ZERO;

	public Entity(Level level, Vec3 position) {
		this.level = level;
		this.position = position;
	}

	public Level level() {
		return level;
	}

	public BlockPos blockPosition() {
		return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}
}
