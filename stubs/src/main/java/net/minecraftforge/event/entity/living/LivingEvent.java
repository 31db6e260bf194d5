// Stand-in for Forge 1.12.2's living entity events: the jump.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingEvent extends Event {
	private final EntityLivingBase entity;

	public LivingEvent(EntityLivingBase entity) {
		this.entity = entity;
	}

	/**
	 * Forge's LivingEvent also has getEntityLiving, which this stub lacks.
	 */
	public Entity getEntity() {
		return entity;
	}

	public static class LivingJumpEvent extends LivingEvent {
		public LivingJumpEvent(EntityLivingBase entity) {
			super(entity);
		}
	}
}
