// Stand-in for Cloth Config's screen entry: a named value that can be shown, checked and saved.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.network.chat.Component;

public abstract class AbstractConfigListEntry<T> {
	private final Component fieldName;
	private final Component tooltip;

	protected AbstractConfigListEntry(Component fieldName, Component tooltip) {
		this.fieldName = fieldName;
		this.tooltip = tooltip;
	}

	public Component getFieldName() {
		return fieldName;
	}

	public List<String> lines() {
		String error = getError();
		return List.of(fieldName.getString() + describe() + (tooltip == null ? "" : "  (" + tooltip.getString() + ")")
				+ (error == null ? "" : "  ERROR: " + error));
	}

	protected abstract String describe();

	public abstract String getError();

	public abstract void save();
}
