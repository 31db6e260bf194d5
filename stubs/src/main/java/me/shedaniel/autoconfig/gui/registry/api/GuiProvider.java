// Stand-in for AutoConfig's GUI provider: the entries for one config field.
package me.shedaniel.autoconfig.gui.registry.api;

import java.lang.reflect.Field;
import java.util.List;

import me.shedaniel.autoconfig.gui.registry.GuiRegistry;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

public interface GuiProvider {
	List<AbstractConfigListEntry<?>> get(String i13n, Field field, Object config, Object defaults, GuiRegistry registry);
}
