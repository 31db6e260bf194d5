// Stand-in for AutoConfig's registry of config holders.
package me.shedaniel.autoconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class AutoConfig {
	private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new ConcurrentHashMap<>();

	private AutoConfig() {
	}

	public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
		ConfigHolder<T> holder = new ConfigHolder<>(factory.create(configClass.getAnnotation(Config.class), configClass));
		if (HOLDERS.putIfAbsent(configClass, holder) != null) {
			throw new IllegalStateException("Config " + configClass + " is already registered");
		}
		if (holder.load()) {
			holder.save();
		}
		return holder;
	}

	@SuppressWarnings("unchecked")
	public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
		ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(configClass);
		if (holder == null) {
			throw new IllegalStateException("Config " + configClass + " is not registered");
		}
		return holder;
	}
}
