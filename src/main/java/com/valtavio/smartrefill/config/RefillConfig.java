/*
 * Holds the mod's settings in one shared static instance and moves it to and from a pretty-printed
 * JSON file in the loader's config folder with Gson. load first replaces the instance with
 * defaults. It then either writes those defaults out when no file exists, or swaps in whatever the
 * file parses to. save writes the current instance back, so field edits last only once save runs.
 * Any reference kept from before a load still points at the old object.
 */
package com.valtavio.smartrefill.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.valtavio.smartrefill.SmartRefillMod;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The settings, kept as pretty-printed JSON in config/smartrefill.json so a person can edit them.
 */
public class RefillConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static RefillConfig instance = new RefillConfig();

    public boolean enabled = true;
    public boolean chatMessages = true;
    public boolean creativeInfinite = true;
    public int refillDelay = 2; // ticks, 0-10 on the config screen's slider

    public static RefillConfig getInstance() {
        return instance;
    }

    public static void load() {
        // Resetting first means a read or parse failure leaves the defaults, not the previous
        // values.
        instance = new RefillConfig();
        Path file = getFile();
        if (!Files.exists(file)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            RefillConfig loaded = GSON.fromJson(reader, RefillConfig.class);
            // Gson gives null for an empty file, so this check keeps the defaults then.
            if (loaded != null) instance = loaded;
        } catch (IOException | JsonParseException e) {
            SmartRefillMod.LOGGER.warn("Could not read {}, keeping the defaults", file, e);
        }
    }

    public static void save() {
        Path file = getFile();
        try {
            // The config folder may not exist on a first run.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException e) {
            SmartRefillMod.LOGGER.error("Could not save {}", file, e);
        }
    }

    private static Path getFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(SmartRefillMod.MOD_ID + ".json");
    }
}
