// Stand-in for Forge 1.12.2's main event bus.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public final class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();

	private MinecraftForge() {
	}
}
