// Stand-in for Cloth Config's double field builder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.gui.entries.DoubleListEntry;
import net.minecraft.network.chat.Component;

public class DoubleFieldBuilder {
	private final Component fieldName;
	private final double value;
	private Supplier<Double> defaultValue;
	private double min = -Double.MAX_VALUE;
	private double max = Double.MAX_VALUE;
	private Consumer<Double> saveConsumer;
	private Component tooltip;

	public DoubleFieldBuilder(Component fieldName, double value) {
		this.fieldName = fieldName;
		this.value = value;
	}

	public DoubleFieldBuilder setDefaultValue(Supplier<Double> defaultValue) {
		this.defaultValue = defaultValue;
		return this;
	}

	public DoubleFieldBuilder setMin(double min) {
		this.min = min;
		return this;
	}

	public DoubleFieldBuilder setMax(double max) {
		this.max = max;
		return this;
	}

	public DoubleFieldBuilder setSaveConsumer(Consumer<Double> saveConsumer) {
		this.saveConsumer = saveConsumer;
		return this;
	}

	public DoubleFieldBuilder setTooltip(Component tooltip) {
		this.tooltip = tooltip;
		return this;
	}

	public DoubleListEntry build() {
		return new DoubleListEntry(fieldName, value, defaultValue, min, max, saveConsumer, tooltip);
	}
}
