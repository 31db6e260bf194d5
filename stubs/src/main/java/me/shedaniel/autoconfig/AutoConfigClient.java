// Stand-in for AutoConfig's client side: GUI registries and the screen built from a config's fields.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.gui.registry.GuiRegistry;
import me.shedaniel.autoconfig.util.Utils;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.StringListListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class AutoConfigClient {
	private static final Map<Class<?>, GuiRegistry> REGISTRIES = new ConcurrentHashMap<>();

	private AutoConfigClient() {
	}

	public static GuiRegistry getGuiRegistry(Class<? extends ConfigData> configClass) {
		return REGISTRIES.computeIfAbsent(configClass, c -> new GuiRegistry());
	}

	public static Supplier<Screen> getConfigScreen(Class<? extends ConfigData> configClass, Screen parent) {
		return () -> {
			ConfigHolder<? extends ConfigData> holder = AutoConfig.getConfigHolder(configClass);
			String name = configClass.getAnnotation(Config.class).name();
			List<AbstractConfigListEntry<?>> entries = entries("text.autoconfig." + name + ".option", configClass,
					holder.getConfig(), holder.serializer.createDefault(), getGuiRegistry(configClass));
			return new ClothConfigScreen(parent, Component.translatable("text.autoconfig." + name + ".title"), entries, holder::save);
		};
	}

	private static List<AbstractConfigListEntry<?>> entries(String prefix, Class<?> type, Object config, Object defaults, GuiRegistry registry) {
		List<AbstractConfigListEntry<?>> entries = new ArrayList<>();
		for (Field field : type.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || !Modifier.isPublic(field.getModifiers())) {
				continue;
			}
			String i13n = prefix + "." + field.getName();
			Component tooltip = field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class) ? Component.translatable(i13n + ".@Tooltip") : null;
			if (field.isAnnotationPresent(ConfigEntry.Gui.CollapsibleObject.class)) {
				entries.add(new SubCategoryListEntry(Component.translatable(i13n), tooltip, entries(i13n, field.getType(),
						Utils.getUnsafely(field, config), Utils.getUnsafely(field, defaults), registry)));
				continue;
			}
			List<AbstractConfigListEntry<?>> provided = registry.get(i13n, field, config, defaults);
			if (provided != null) {
				entries.addAll(provided);
			} else if (field.getType() == List.class) {
				entries.add(new StringListListEntry(Component.translatable(i13n), Utils.getUnsafely(field, config),
						() -> Utils.getUnsafely(field, defaults), value -> Utils.setUnsafely(field, config, value), tooltip));
			} else {
				// A field that is not a List and has no matching provider throws here;
				// AutoConfig's own registry has default providers for common types such as
				// numbers, booleans and strings.
				throw new IllegalStateException("No GUI entry for " + field);
			}
		}
		return entries;
	}
}
