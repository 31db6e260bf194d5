// Stand-in for Cloth Config's screen: its entries as text; saving is refused while an entry has an error.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
	private final Screen parent;
	private final List<AbstractConfigListEntry<?>> entries;
	private final Runnable savingRunnable;

	public ClothConfigScreen(Screen parent, Component title, List<AbstractConfigListEntry<?>> entries, Runnable savingRunnable) {
		super(title);
		this.parent = parent;
		this.entries = entries;
		this.savingRunnable = savingRunnable;
	}

	public List<AbstractConfigListEntry<?>> allEntries() {
		List<AbstractConfigListEntry<?>> all = new ArrayList<>();
		for (AbstractConfigListEntry<?> entry : entries) {
			all.add(entry);
			if (entry instanceof SubCategoryListEntry sub) {
				all.addAll(sub.getChildren());
			}
		}
		return all;
	}

	@Override
	public List<String> lines() {
		List<String> lines = new ArrayList<>(List.of(title.getString()));
		entries.forEach(entry -> lines.addAll(entry.lines()));
		return lines;
	}

	public String saveAll() {
		for (AbstractConfigListEntry<?> entry : entries) {
			String error = entry.getError();
			if (error != null) {
				return error;
			}
		}
		entries.forEach(AbstractConfigListEntry::save);
		savingRunnable.run();
		return null;
	}
}
