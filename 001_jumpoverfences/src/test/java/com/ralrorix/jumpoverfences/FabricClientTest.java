/*
 * Drives one Fabric client, started once for all tests, through text commands and checks jump
 * speeds, config reloads, the config screen and join notices. Standard error goes into LOG before
 * the start, so every log line from any test can be searched later. LOG and the config file under
 * the temp game directory are shared and never reset, so each test first writes the whole file
 * with edit to set its own list and height. The expected speeds are 0.42 plus
 * CommonClass.jumpBoost of the height as RulesTest pins it, for example 0.42 + 0.05 = 0.47 at
 * 1.5376 and 0.42 + 0.1977 = 0.6177 at 2.5.
 */
package com.ralrorix.jumpoverfences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrorix.jumpoverfences.callback.PlayerJumpCallback;
import com.ralrorix.jumpoverfences.config.FabricFencesConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.loader.impl.FabricLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FabricClientTest {
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    @TempDir
    static Path dir;
    static FabricLauncher game;
    static Path file;

    @BeforeAll
    static void start() throws Exception {
        // Set before the game starts so that messages logged during startup also land in LOG.
        System.setErr(new PrintStream(LOG, true));
        // The game directory is the JUnit temp dir, so config/ is created there; the lambda is the
        // jump hook, which passes each jumping player to every PlayerJumpCallback listener in
        // turn.
        game = FabricLauncher.start(new String[] {"--gameDir", dir.toString()}, p -> PlayerJumpCallback.EVENT.invoker().jump(p));
        file = dir.resolve("config/jumpoverfences.toml");
    }

    static double jump(String... words) throws Exception {
        String out = game.command(words);
        // Takes the number after the first "-> ": for "vertical speed 0.42 -> 0.47" that is 0.47.
        return Double.parseDouble(out.substring(out.indexOf("-> ") + 3));
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 100 ms apart, so for about ten seconds, since nothing else waits
        // for the reload that follows a file edit; the final assert fails the test if the
        // condition never came true.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    static void edit(String list, double height) throws Exception {
        // Writes the whole [client] table, so an earlier test's list never survives; list is raw
        // TOML text, so "\"minecraft:stone\"" gives jumpTheseToo = ["minecraft:stone"] and an
        // empty string gives [].
        Files.writeString(file, "[client]\njumpTheseToo = [" + list + "]\njumpHeight = " + height + "\n");
        // The exact double comparison holds because the written text is Double.toString of height,
        // which parses back to the same value.
        until(() -> FabricFencesConfig.jumpHeight() == height);
    }

    @Test
    void boostNextToFencesWallsAndGatesWithTheKeyOnly() throws Exception {
        // 1.5376 is the default height and gives the 0.05 boost, so a fence, a wall and a gate
        // must each report 0.47.
        edit("", 1.5376);
        for (String block : List.of("oak_fence", "cobblestone_wall", "oak_fence_gate")) {
            assertEquals(0.47, jump("jump", block), 1e-9);
        }
        // With the nokey argument, or beside a plain block, the speed is expected to stay at
        // exactly 0.42, so no tolerance is given.
        assertEquals(0.42, jump("jump", "oak_fence", "nokey"));
        assertEquals(0.42, jump("jump", "stone"));
    }

    @Test
    void configuredHeightBecomesTheBoost() throws Exception {
        edit("", 2.5);
        // 2.5 gives 0.42 + 0.1977, and the 1e-4 tolerance matches the precision of that expected
        // value.
        assertEquals(0.6177, jump("jump", "oak_fence"), 1e-4);
        edit("", 1.25);
        // 1.25, the lowest height the limits allow, gives no boost, so the speed stays at 0.42.
        assertEquals(0.42, jump("jump", "oak_fence"));
    }

    @Test
    void listedBlocksBoostAndEditsReloadWhileRunning() throws Exception {
        edit("\"cfm:oak_upgraded_fence\"", 1.5376);
        // A block named by its full id in jumpTheseToo boosts the same way a fence does.
        assertEquals(0.47, jump("jump", "cfm:oak_upgraded_fence"), 1e-9);
        edit("\"minecraft:stone\"", 3);
        assertTrue(LOG.toString().contains("config just got changed on the file system! Reloading it"));
        // Replacing the list drops the earlier id, so that block no longer boosts.
        assertEquals(0.42, jump("jump", "cfm:oak_upgraded_fence"));
        // Height 3 is above 2.5, so stone, now listed, must beat the 0.6177 that 2.5 gives.
        assertTrue(jump("jump", "stone") > 0.62);
    }

    @Test
    void corruptFileIsBackedUpAndThePreviousValuesStay() throws Exception {
        // Sets a known good height first so that the kept value can be recognised after the bad
        // write.
        edit("", 2.5);
        // The unclosed table header and the doubled = both make this text invalid TOML.
        Files.writeString(file, "[client\njumpHeight = = 4\n");
        until(() -> LOG.toString().contains("Could not read jumpoverfences.toml; keeping the previous values"));
        // The unreadable file is kept as a .bak copy next to it.
        assertTrue(Files.exists(dir.resolve("config/jumpoverfences.toml.bak")));
        // The speed is still 0.6177, so the 2.5 read before the bad write is still in use.
        assertEquals(0.6177, jump("jump", "oak_fence"), 1e-4);
    }

    @Test
    void screenShowsBoundedEntriesAndSavesTheFile() throws Exception {
        edit("", 1.5376);
        String screen = game.command("screen");
        // The height entry shows its text, its bounds [1.25 ~ 5.0] and its default.
        assertTrue(screen.contains("Jump height = 1.5376 [1.25 ~ 5.0, default 1.5376]"), screen);
        assertTrue(screen.contains("Jump these too = []"), screen);
        // Passing a value to screen types it into the height entry and saves; 7 is over the 5.0
        // maximum, so nothing is saved and the reason is returned.
        assertEquals("Not saved: too large, the maximum is 5.0", game.command("screen", "7"));
        assertEquals("Saved", game.command("screen", "2.5"));
        // A value in range is saved and reaches the file as jumpHeight = 2.5.
        assertTrue(Files.readString(file).contains("jumpHeight = 2.5"));
    }

    @Test
    void joinSendsTheNoticeOnlyToModdedServers() throws Exception {
        // The vanilla server lacks the mod, so only the not-sending message may appear, with no
        // installed notice.
        game.command("join", "vanilla");
        assertTrue(LOG.toString().contains("The server does not have Jump Over Fences; not sending"));
        assertFalse(LOG.toString().contains("has Jump Over Fences installed"));
        // A modded server gets the notice, which is logged as the player having the mod.
        game.command("join", "modded");
        assertTrue(LOG.toString().contains("Player has Jump Over Fences installed"));
    }
}
