// Stand-in for Cloth Config's double entry: typed text, checked against the bounds.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class DoubleListEntry extends AbstractConfigListEntry<Double> {
	private final Supplier<Double> defaultValue;
	private final double min;
	private final double max;
	private final Consumer<Double> saveConsumer;
	private String text;

	public DoubleListEntry(Component fieldName, double value, Supplier<Double> defaultValue, double min, double max,
			Consumer<Double> saveConsumer, Component tooltip) {
		super(fieldName, tooltip);
		this.text = String.valueOf(value);
		this.defaultValue = defaultValue;
		this.min = min;
		this.max = max;
		this.saveConsumer = saveConsumer;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	protected String describe() {
		return " = " + text + " [" + min + " ~ " + max + (defaultValue == null ? "" : ", default " + defaultValue.get()) + "]";
	}

	@Override
	public String getError() {
		try {
			double value = Double.parseDouble(text);
			if (value < min) {
				return "too small, the minimum is " + min;
			}
			return value > max ? "too large, the maximum is " + max : null;
		} catch (NumberFormatException e) {
			return "not a number: " + text;
		}
	}

	@Override
	public void save() {
		if (saveConsumer != null) {
			saveConsumer.accept(Double.parseDouble(text));
		}
	}
}
