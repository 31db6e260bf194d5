// Stand-in for AutoConfig's config holder: the current config, loaded and saved through its serializer.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import me.shedaniel.autoconfig.serializer.ConfigSerializer.SerializationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigHolder<T extends ConfigData> {
	private static final Logger LOG = LoggerFactory.getLogger("AutoConfig");
	final ConfigSerializer<T> serializer;
	private volatile T config;

	ConfigHolder(ConfigSerializer<T> serializer) {
		this.serializer = serializer;
		this.config = serializer.createDefault();
	}

	public T getConfig() {
		return config;
	}

	public boolean load() {
		try {
			T loaded = serializer.deserialize();
			loaded.validatePostLoad();
			config = loaded;
			return true;
		} catch (SerializationException e) {
			// A failed load keeps the previous config here; AutoConfig's own holder resets to the
			// defaults instead.
			LOG.error("Failed to load config, keeping the previous values", e);
			return false;
		}
	}

	public void save() {
		try {
			serializer.serialize(config);
		} catch (SerializationException e) {
			LOG.error("Failed to save config", e);
		}
	}
}
