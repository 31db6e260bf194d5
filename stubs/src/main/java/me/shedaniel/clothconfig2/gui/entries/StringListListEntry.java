// Stand-in for Cloth Config's string list entry.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class StringListListEntry extends AbstractConfigListEntry<List<String>> {
	private final List<String> value;
	private final Supplier<List<String>> defaultValue;
	private final Consumer<List<String>> saveConsumer;

	public StringListListEntry(Component fieldName, List<String> value, Supplier<List<String>> defaultValue,
			Consumer<List<String>> saveConsumer, Component tooltip) {
		super(fieldName, tooltip);
		this.value = new ArrayList<>(value == null ? List.of() : value);
		this.defaultValue = defaultValue;
		this.saveConsumer = saveConsumer;
	}

	@Override
	protected String describe() {
		return " = " + value + " [default " + defaultValue.get() + "]";
	}

	@Override
	public String getError() {
		return null;
	}

	@Override
	public void save() {
		saveConsumer.accept(new ArrayList<>(value));
	}
}
