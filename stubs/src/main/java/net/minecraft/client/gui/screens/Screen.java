// Stand-in for Minecraft's screen: a title and the lines the stand-in game prints for it.
package net.minecraft.client.gui.screens;

import java.util.List;

import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;

	protected Screen(Component title) {
		this.title = title;
	}

	public abstract List<String> lines();
}
