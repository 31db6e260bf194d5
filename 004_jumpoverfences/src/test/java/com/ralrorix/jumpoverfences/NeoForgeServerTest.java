/*
 * Starts NeoForge as a dedicated server in a temp directory and checks for the server notice in
 * standard error. The client config is never loaded there: jumpHeight reads 1.5376, jumpTheseToo
 * reads an empty list rather than the client default, and no config directory is created.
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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NeoForgeServerTest {
	@Test
	void dedicatedServerLogsItsNoticeAndLoadsNoClientConfig(@TempDir Path dir) throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		FMLLauncher.start(new String[] {"server", "--gameDir", dir.toString()});
		assertTrue(log.toString().contains("running on a dedicated server"));
		assertEquals(1.5376, NeoForgeFencesConfig.jumpHeight());
		assertEquals(List.of(), NeoForgeFencesConfig.jumpTheseToo());
		assertTrue(Files.notExists(dir.resolve("config")));
	}
}
