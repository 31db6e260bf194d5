// Stand-in for FML's mod container: the mod's bus, configs and extension points.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	private final String modId;
	private final IEventBus eventBus;
	private final Path configDir;
	private final List<ModConfig> configs = new ArrayList<>();
	private final Map<Class<?>, Object> extensionPoints = new ConcurrentHashMap<>();

	public ModContainer(String modId, IEventBus eventBus, Path configDir) {
		this.modId = modId;
		this.eventBus = eventBus;
		this.configDir = configDir;
	}

	public String getModId() {
		return modId;
	}

	public List<ModConfig> getConfigs() {
		return configs;
	}

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		configs.add(new ModConfig(type, spec, modId));
	}

	/**
	 * Loads each config and posts its event straight on the mod bus, while FML leaves this to its
	 * config tracker.
	 */
	public void loadConfigs(boolean reload) {
		for (ModConfig config : configs) {
			config.getSpec().load(configDir.resolve(config.getFileName()));
			eventBus.post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
		}
	}

	public <T> void registerExtensionPoint(Class<T> point, T extension) {
		extensionPoints.put(point, extension);
	}

	public <T> Optional<T> getCustomExtension(Class<T> point) {
		return Optional.ofNullable(point.cast(extensionPoints.get(point)));
	}
}
