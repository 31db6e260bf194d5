// Stand-in for Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.DoubleFieldBuilder;
import net.minecraft.network.chat.Component;

public final class ConfigEntryBuilder {
	private ConfigEntryBuilder() {
	}

	public static ConfigEntryBuilder create() {
		return new ConfigEntryBuilder();
	}

	public DoubleFieldBuilder startDoubleField(Component fieldName, double value) {
		return new DoubleFieldBuilder(fieldName, value);
	}
}
