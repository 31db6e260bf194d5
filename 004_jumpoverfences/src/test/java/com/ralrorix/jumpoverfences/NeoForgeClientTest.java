/*
 * Runs one NeoForge client for all tests and checks its jump boost, config loading, the config
 * screen and join notices through text commands. Standard error is captured in LOG before the
 * start, and all tests share LOG and config/jumpoverfences-client.toml. Unlike the Fabric test,
 * edits are not awaited by polling: reload writes the file and then issues the reload command, and
 * the tests read the new values as soon as it returns.
 */
package com.ralrorix.jumpoverfences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrorix.jumpoverfences.config.NeoForgeFencesConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.neoforged.fml.loading.FMLLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NeoForgeClientTest {
	static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
	@TempDir
	static Path dir;
	static FMLLauncher game;

	@BeforeAll
	static void start() throws Exception {
		System.setErr(new PrintStream(LOG, true));
		game = FMLLauncher.start(new String[] {"client", "--gameDir", dir.toString()});
	}

	static double jump(String... words) {
		String out = game.command(words);
		return Double.parseDouble(out.substring(out.indexOf("-> ") + 3));
	}

	static void reload(String list, String height) throws Exception {
		Files.writeString(dir.resolve("config/jumpoverfences-client.toml"), "[client]\njumpTheseToo = [" + list + "]\njumpHeight = " + height + "\n");
		game.command("reload");
	}

	@Test
	void jumpUsesTheFilesListAndHeight() throws Exception {
		reload("\"minecraft:stone\"", "2.5");
		// Height 2.5 gives 0.42 + 0.1977, and stone boosts because the file lists it.
		assertEquals(0.6177, jump("jump", "stone"), 1e-4);
		assertEquals(0.42, jump("jump", "oak_fence", "nokey"));
	}

	@Test
	void loadAndReloadAreLogged() throws Exception {
		// The load message comes from startup, before any test reloads.
		assertTrue(LOG.toString().contains("Loaded Jump Over Fences' config file jumpoverfences-client.toml"));
		reload("", "2");
		assertTrue(LOG.toString().contains("config just got changed on the file system!"));
	}

	@Test
	void valuesOutsideTheSpecArePutBack() throws Exception {
		// A number inside the string list and a height over 5.0 both break the spec, so each key
		// goes back to its default rather than being clamped, and the corrected value is written
		// back to the file.
		reload("1", "9");
		assertEquals(1.5376, NeoForgeFencesConfig.jumpHeight());
		assertEquals(List.of("cfm:oak_upgraded_fence"), NeoForgeFencesConfig.jumpTheseToo());
		assertTrue(Files.readString(dir.resolve("config/jumpoverfences-client.toml")).contains("jumpHeight = 1.5376"));
	}

	@Test
	void screenFactoryBuildsTheScreen() {
		assertTrue(game.command("screen").contains("client.jumpHeight = "));
	}

	@Test
	void joinSendsTheNoticeOnlyToModdedServers() {
		// The vanilla server gets only the not-sending message, while the modded one leads to the
		// installed notice.
		game.command("join", "vanilla");
		assertTrue(LOG.toString().contains("The server does not have Jump Over Fences; not sending"));
		game.command("join", "modded");
		assertTrue(LOG.toString().contains("Player has Jump Over Fences installed"));
	}
}
