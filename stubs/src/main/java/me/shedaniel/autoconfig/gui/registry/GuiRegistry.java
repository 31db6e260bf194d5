// Stand-in for AutoConfig's GUI registry: providers chosen by a field's annotations.
package me.shedaniel.autoconfig.gui.registry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import me.shedaniel.autoconfig.gui.registry.api.GuiProvider;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

public class GuiRegistry {
	private record AnnotationProvider(GuiProvider provider, Predicate<Field> predicate, List<Class<? extends Annotation>> annotations) {
	}

	private final List<AnnotationProvider> providers = new CopyOnWriteArrayList<>();

	@SafeVarargs
	public final void registerAnnotationProvider(GuiProvider provider, Predicate<Field> predicate, Class<? extends Annotation>... annotations) {
		providers.add(new AnnotationProvider(provider, predicate, List.of(annotations)));
	}

	public List<AbstractConfigListEntry<?>> get(String i13n, Field field, Object config, Object defaults) {
		for (AnnotationProvider p : providers) {
			if (p.annotations().stream().anyMatch(field::isAnnotationPresent) && p.predicate().test(field)) {
				return p.provider().get(i13n, field, config, defaults, this);
			}
		}
		return null;
	}
}
