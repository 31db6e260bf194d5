/*
 * Tests how JofConfigSerializer reads and writes config/jumpoverfences.toml in a fresh temporary
 * config directory for each test. deserialize fills each key on its own, from the file or from the
 * defaults, and serialize writes escaped strings and leaves the text of an identical file as it
 * was.
 */
package com.ralrorix.jumpoverfences.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JofConfigSerializerTest {
    final JofConfigSerializer serializer = new JofConfigSerializer();
    Path file;

    @BeforeEach
    void setUp(@TempDir Path dir) {
        // Makes FabricLoader a client whose config directory is inside the temp dir, so file is
        // where the serializer reads and writes.
        FabricLoader.getInstance().setUp(EnvType.CLIENT, dir);
        file = FabricLoader.getInstance().getConfigDir().resolve("jumpoverfences.toml");
    }

    @Test
    void missingFileGivesDefaultsAndWritesNothing() throws Exception {
        FabricFencesConfig config = serializer.deserialize();
        assertEquals(List.of("cfm:oak_upgraded_fence"), config.client.jumpTheseToo);
        assertEquals(1.5376, config.client.jumpHeight);
        // Reading when there is no file must not create one.
        assertFalse(Files.exists(file));
    }

    @Test
    void keysFillInIndependentlyAndWrongTypesAreSkipped() throws Exception {
        // Only jumpHeight is present, so the list falls back to its default while the integer 3 is
        // read as 3.0.
        Files.writeString(file, "[client]\njumpHeight = 3\n");
        FabricFencesConfig config = serializer.deserialize();
        assertEquals(List.of("cfm:oak_upgraded_fence"), config.client.jumpTheseToo);
        assertEquals(3.0, config.client.jumpHeight);
        // A string where a number belongs is skipped and the default height kept, while the list
        // from the same file is still read.
        Files.writeString(file, "[client]\njumpTheseToo = [\"a\", \"b\"]\njumpHeight = \"high\"\n");
        config = serializer.deserialize();
        assertEquals(List.of("a", "b"), config.client.jumpTheseToo);
        assertEquals(1.5376, config.client.jumpHeight);
    }

    @Test
    void savedValuesReadBackEscapedAndEqualValuesAreNotRewritten() throws Exception {
        FabricFencesConfig config = new FabricFencesConfig();
        // A quote and a backslash test escaping in both directions.
        config.client.jumpTheseToo = List.of("x\"y", "back\\slash");
        serializer.serialize(config);
        assertEquals(config.client.jumpTheseToo, serializer.deserialize().client.jumpTheseToo);
        // The file text is ["x\"y", "back\\slash"], which TOML reads back as x"y and back\slash;
        // it must match what serialize writes, byte for byte.
        String same = "[client]\njumpTheseToo = [\"x\\\"y\", \"back\\\\slash\"]\njumpHeight = 1.5376\n";
        Files.writeString(file, same);
        serializer.serialize(config);
        assertEquals(same, Files.readString(file));
        config.client.jumpHeight = 2;
        serializer.serialize(config);
        // A changed height is written as 2.0, Double's own format for the value 2.
        assertTrue(Files.readString(file).contains("jumpHeight = 2.0"));
    }
}
