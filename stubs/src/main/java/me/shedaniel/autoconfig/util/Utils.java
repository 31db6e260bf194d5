// Stand-in for AutoConfig's reflection helpers.
package me.shedaniel.autoconfig.util;

import java.lang.reflect.Field;

public final class Utils {
	private Utils() {
	}

	@SuppressWarnings("unchecked")
	public static <V> V getUnsafely(Field field, Object obj) {
		try {
			return (V) field.get(obj);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public static <V> V getUnsafely(Field field, Object obj, V defaultValue) {
		V value = obj == null ? null : getUnsafely(field, obj);
		return value == null ? defaultValue : value;
	}

	public static void setUnsafely(Field field, Object obj, Object newValue) {
		try {
			field.set(obj, newValue);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
