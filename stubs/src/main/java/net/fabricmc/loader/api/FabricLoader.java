// Stand-in for Fabric Loader: the environment and the config dir, set by the stand-in launcher.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private EnvType environment = EnvType.CLIENT;
	private Path gameDir = Path.of("").toAbsolutePath();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/**
	 * Fabric Loader has no setUp; FabricLauncher.start calls it before any entrypoint runs.
	 */
	public void setUp(EnvType environment, Path gameDir) {
		this.environment = environment;
		this.gameDir = gameDir.toAbsolutePath();
	}

	public EnvType getEnvironmentType() {
		return environment;
	}

	public Path getConfigDir() {
		try {
			return Files.createDirectories(gameDir.resolve("config"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
