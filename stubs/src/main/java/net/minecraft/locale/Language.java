// Stand-in for Minecraft's language table: the en_us entries of the loaded mods' lang files.
package net.minecraft.locale;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonPrimitive;

public final class Language {
	private static final Map<String, String> TEXT = new HashMap<>();

	private Language() {
	}

	/**
	 * Only the named mod's en_us.json is read here; Minecraft loads every namespace's files.
	 */
	public static void load(String modId) throws Exception {
		try (InputStream in = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
			if (in != null) {
				Jankson.builder().build().load(in).forEach((key, value) -> TEXT.put(key, ((JsonPrimitive) value).asString()));
			}
		}
	}

	public static String getOrDefault(String key) {
		return TEXT.getOrDefault(key, key);
	}
}
