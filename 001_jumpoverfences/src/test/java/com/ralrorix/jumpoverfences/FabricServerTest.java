/*
 * Starts the game as a dedicated server in a temp directory and checks that startup alone logs the
 * dedicated-server notice and registers the jumpoverfences:mod_installed channel with
 * ServerPlayNetworking. Standard error is captured before the start so that the notice lands in
 * log.
 */
package com.ralrorix.jumpoverfences;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.FabricLauncher;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FabricServerTest {
    @Test
    void dedicatedServerLogsItsNoticeAndRegistersThePayload(@TempDir Path dir) throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        // The jump hook does nothing here, since no jump is made.
        FabricLauncher.start(new String[] {"--server", "--gameDir", dir.toString()}, p -> { });
        assertTrue(log.toString().contains("running on a dedicated server"));
        assertTrue(ServerPlayNetworking.CHANNELS.containsKey(Identifier.parse("jumpoverfences:mod_installed")));
    }
}
