// Stand-in for Minecraft's registry: ids to values and back, with a default id for unknown values.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
	private final Identifier defaultKey;
	private final Map<Identifier, T> byId = new HashMap<>();
	private final Map<T, Identifier> byValue = new IdentityHashMap<>();

	public Registry(Identifier defaultKey) {
		this.defaultKey = defaultKey;
	}

	public <V extends T> V register(Identifier id, V value) {
		byId.put(id, value);
		byValue.put(value, id);
		return value;
	}

	public T get(Identifier id) {
		return byId.get(id);
	}

	public Identifier getKey(T value) {
		return byValue.getOrDefault(value, defaultKey);
	}
}
