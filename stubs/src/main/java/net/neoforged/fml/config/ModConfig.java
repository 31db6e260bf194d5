// Stand-in for FML's registered config: type, spec and file name.
package net.neoforged.fml.config;

import java.util.Locale;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
	/**
	 * Only CLIENT here; FML also has COMMON and SERVER.
	 */
	public enum Type {
		CLIENT
	}

	private final ModConfigSpec spec;
	private final String fileName;

	public ModConfig(Type type, ModConfigSpec spec, String modId) {
		this.spec = spec;
		this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
	}

	public String getFileName() {
		return fileName;
	}

	public ModConfigSpec getSpec() {
		return spec;
	}
}
