/*
 * Custom AutoConfig serializer for the client config. deserialize parses the TOML client table
 * into a fresh default config and keeps the default for any key that is missing or of the wrong
 * type; it backs up a file that fails to parse. serialize renders the whole file by hand and
 * replaces it through a temp file, skipping the write when the file already holds equal values.
 */
package com.ralrorix.jumpoverfences.config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import me.shedaniel.cloth.clothconfig.shadowed.com.moandjiezana.toml.Toml;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads and writes {@code jumpoverfences.toml} directly, so the file keeps its readable layout:
 * section label, the list and the shared comments from {@link ConfigText}.
 */
public class JofConfigSerializer implements ConfigSerializer<FabricFencesConfig> {

    private static final String LIST_KEY = "jumpTheseToo";
    private static final String HEIGHT_KEY = "jumpHeight";

    private record Parsed(List<String> list, Double height, boolean complete) {
        /** True when both entries are present AND equal the config (exact double comparison). */
        boolean matches(FabricFencesConfig config) {
            return list != null && height != null
                    && list.equals(config.client.jumpTheseToo)
                    && Double.compare(height, config.client.jumpHeight) == 0;
        }
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("jumpoverfences.toml");
    }

    /**
     * List elements that are not strings are dropped, and any numeric height is widened to double,
     * so jumpHeight = 2 reads as 2.0. A missing client table makes both values null; parse
     * failures come out as RuntimeException, which callers catch.
     */
    private static Parsed parse(Path file) {
        Toml client = new Toml().read(file.toFile()).getTable("client");
        if (client == null) {
            return new Parsed(null, null, false);
        }
        List<String> list = null;
        Object rawList = client.toMap().get(LIST_KEY);
        if (rawList instanceof List<?> raw) {
            list = new ArrayList<>();
            for (Object o : raw) {
                if (o instanceof String s) {
                    list.add(s);
                }
            }
        }
        Double height = null;
        Object rawHeight = client.toMap().get(HEIGHT_KEY);
        if (rawHeight instanceof Number n) {
            height = n.doubleValue();
        }
        return new Parsed(list, height, list != null && height != null);
    }

    @Override
    public FabricFencesConfig deserialize() throws SerializationException {
        Path file = path();
        // A missing file yields defaults, and nothing is written here.
        if (!Files.exists(file)) {
            return createDefault();
        }

        try {
            Parsed parsed = parse(file);
            FabricFencesConfig config = createDefault();
            // Keys fill in independently: a file with only jumpHeight = 3 gets the default list
            // and 3.0. Values are not clamped here; validatePostLoad does that.
            if (parsed.list() != null) {
                config.client.jumpTheseToo = parsed.list();
            }
            if (parsed.height() != null) {
                config.client.jumpHeight = parsed.height();
            }
            return config;
        } catch (RuntimeException e) {
            // Corrupt file: keep a copy before reporting the failure.
            try {
                // The .bak copy replaces any earlier backup, and a failed copy is ignored, so the
                // parse error is what gets reported.
                Files.copy(file, file.resolveSibling(file.getFileName() + ".bak"), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException ignored) {
            }
            throw new SerializationException(e);
        }
    }

    @Override
    public void serialize(FabricFencesConfig config) throws SerializationException {
        Path file = path();
        try {
            // Skip the write when the file already holds these values, so the config watcher
            // isn't woken for nothing.
            if (Files.exists(file)) {
                try {
                    // matches compares the height exactly, so 1.5376 on disk against 1.53760001 in
                    // memory still rewrites the file.
                    if (parse(file).matches(config)) {
                        return;
                    }
                } catch (RuntimeException ignored) {
                    // corrupt/unparsable: fall through and rewrite it
                }
            }

            Files.createDirectories(file.getParent());
            // Writing a sibling temp file and moving it over the target means a reader never sees
            // a half-written file; the plain move is the fallback where an atomic move is
            // unsupported.
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            Files.writeString(tmp, render(config), StandardCharsets.UTF_8);
            try {
                Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (AtomicMoveNotSupportedException e) {
                Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public FabricFencesConfig createDefault() {
        return new FabricFencesConfig();
    }

    private static String render(FabricFencesConfig config) {
        StringBuilder sb = new StringBuilder();
        sb.append("#").append(ConfigText.CLIENT_SECTION).append("\n[client]\n");

        sb.append("\t#").append(ConfigText.JUMP_THESE_TOO).append('\n');
        sb.append("\t").append(LIST_KEY).append(" = [");
        // A null list renders as an empty array, jumpTheseToo = [].
        List<String> list = config.client.jumpTheseToo == null ? List.of() : config.client.jumpTheseToo;
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            String item = list.get(i);
            // Backslashes are escaped before quotes, so the backslashes added for quotes are not
            // doubled; the item x"y is written as "x\"y".
            String escaped = item.replace("\\", "\\\\").replace("\"", "\\\"");
            sb.append('"').append(escaped).append('"');
        }
        sb.append("]\n");

        for (String comment : new String[] {ConfigText.JUMP_HEIGHT_1, ConfigText.JUMP_HEIGHT_2,
                ConfigText.JUMP_HEIGHT_3, ConfigText.JUMP_HEIGHT_4}) {
            sb.append("\t#").append(comment).append('\n');
        }
        sb.append("\t# Default: ").append(JumpHeightLimits.DEFAULT).append('\n');
        sb.append("\t# Range: ").append(JumpHeightLimits.MIN).append(" ~ ").append(JumpHeightLimits.MAX).append('\n');
        // Double.toString writes 5.0 rather than 5, so the value is read back as a TOML float.
        sb.append("\t").append(HEIGHT_KEY).append(" = ").append(config.client.jumpHeight).append('\n');
        return sb.toString();
    }
}
