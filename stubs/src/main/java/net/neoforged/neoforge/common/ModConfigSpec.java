// Stand-in for NeoForge's config spec: sections, comments, list and ranged values in a night-config TOML file.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModConfigSpec {
	private static final Logger LOG = LoggerFactory.getLogger("ModConfigSpec");
	private final Map<List<String>, String> sectionComments;
	private final List<ConfigValue<?>> values;
	private volatile boolean loaded;

	private ModConfigSpec(Map<List<String>, String> sectionComments, List<ConfigValue<?>> values) {
		this.sectionComments = sectionComments;
		this.values = values;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Reads and corrects the file itself; in NeoForge the config tracker does the loading.
	 */
	public void load(Path file) {
		try (CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
			boolean exists = Files.exists(file);
			boolean corrected = !exists;
			if (exists) {
				data.load();
			}
			for (ConfigValue<?> value : values) {
				Object raw = data.get(value.path);
				if (!value.validator.test(raw)) {
					if (exists) {
						LOG.warn("Putting {} back to its default, it was {}", String.join(".", value.path), raw);
					}
					raw = value.defaultSupplier.get();
					data.set(value.path, raw);
					corrected = true;
				}
				value.set(raw);
			}
			if (corrected) {
				sectionComments.forEach(data::setComment);
				values.forEach(value -> data.setComment(value.path, value.comment));
				Files.createDirectories(file.toAbsolutePath().getParent());
				data.save();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		loaded = true;
	}

	public List<String> describe() {
		List<String> lines = new ArrayList<>();
		for (ConfigValue<?> value : values) {
			lines.add(String.join(".", value.path) + " = " + (loaded ? value.get() : "?") + "  (" + value.comment.replace('\n', ' ') + ")");
		}
		return lines;
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment = "";

		public Builder comment(String... comment) {
			this.comment = String.join("\n", comment);
			return this;
		}

		/**
		 * The name stays one key here, while NeoForge splits a dotted name into nested sections.
		 */
		public Builder push(String name) {
			path.add(name);
			sectionComments.put(List.copyOf(path), takeComment());
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		@SuppressWarnings("unchecked")
		public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, Supplier<List<? extends T>> defaultSupplier,
				Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
			// newElementSupplier is ignored here; NeoForge uses it to add entries in the config
			// screen.
			return add(new ConfigValue<>(key(name), takeComment(), defaultSupplier,
					raw -> raw instanceof List<?> list && list.stream().allMatch(elementValidator),
					raw -> List.copyOf((List<T>) raw)));
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			String text = takeComment();
			return add(new DoubleValue(key(name), (text.isEmpty() ? "" : text + "\n") + "Range: " + min + " ~ " + max, () -> defaultValue,
					raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max));
		}

		public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
			T configObject = consumer.apply(this);
			return Pair.of(configObject, new ModConfigSpec(sectionComments, values));
		}

		/**
		 * Dotted names are not split here, unlike NeoForge, which splits them on dots.
		 */
		private List<String> key(String name) {
			List<String> key = new ArrayList<>(path);
			key.add(name);
			return key;
		}

		private String takeComment() {
			String text = comment;
			comment = "";
			return text;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		final List<String> path;
		final String comment;
		final Supplier<?> defaultSupplier;
		final Predicate<Object> validator;
		private final Function<Object, T> converter;
		private volatile T value;

		ConfigValue(List<String> path, String comment, Supplier<?> defaultSupplier, Predicate<Object> validator, Function<Object, T> converter) {
			this.path = path;
			this.comment = comment;
			this.defaultSupplier = defaultSupplier;
			this.validator = validator;
			this.converter = converter;
		}

		void set(Object raw) {
			value = converter.apply(raw);
		}

		@Override
		public T get() {
			if (value == null) {
				throw new IllegalStateException("Cannot get config value " + String.join(".", path) + " before the config is loaded");
			}
			return value;
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(List<String> path, String comment, Supplier<?> defaultSupplier, Predicate<Object> validator) {
			super(path, comment, defaultSupplier, validator, raw -> ((Number) raw).doubleValue());
		}
	}
}
