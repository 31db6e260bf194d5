// Stand-in for Minecraft's player: a living entity with a name.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
	private final String name;

	public Player(String name, Level level, Vec3 position) {
		super(level, position);
		this.name = name;
	}

	public String getScoreboardName() {
		return name;
	}
}
