// Stand-in for Cloth Config's sub-category: a titled group of entries.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class SubCategoryListEntry extends AbstractConfigListEntry<Object> {
	private final List<AbstractConfigListEntry<?>> children;

	public SubCategoryListEntry(Component fieldName, Component tooltip, List<AbstractConfigListEntry<?>> children) {
		super(fieldName, tooltip);
		this.children = children;
	}

	public List<AbstractConfigListEntry<?>> getChildren() {
		return children;
	}

	@Override
	public List<String> lines() {
		List<String> lines = new ArrayList<>(super.lines());
		children.forEach(child -> child.lines().forEach(line -> lines.add("  " + line)));
		return lines;
	}

	@Override
	protected String describe() {
		return ":";
	}

	@Override
	public String getError() {
		return children.stream().map(AbstractConfigListEntry::getError).filter(e -> e != null).findFirst().orElse(null);
	}

	@Override
	public void save() {
		children.forEach(AbstractConfigListEntry::save);
	}
}
