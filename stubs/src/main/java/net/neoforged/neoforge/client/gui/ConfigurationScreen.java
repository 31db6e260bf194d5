// Stand-in for NeoForge's generic config screen: the values of the mod's registered configs.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;

public class ConfigurationScreen extends Screen {
	private final ModContainer container;

	/**
	 * The parent is ignored here; NeoForge returns to it when the screen closes.
	 */
	public ConfigurationScreen(ModContainer container, Screen parent) {
		super(Component.translatable(container.getModId()));
		this.container = container;
	}

	@Override
	public List<String> lines() {
		List<String> lines = new ArrayList<>(List.of("Configuration of " + title.getString()));
		for (ModConfig config : container.getConfigs()) {
			lines.add(config.getFileName() + ":");
			config.getSpec().describe().forEach(line -> lines.add("  " + line));
		}
		return lines;
	}
}
