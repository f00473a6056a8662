/*
 * Keeps the mod's settings in one static Properties object shared by every caller. init points it
 * at config/servercat.properties under the given server's directory and loads it. The getters read
 * only memory, while each setter or clear changes one key and then rewrites the whole file at
 * once. init must run before any setter, since save writes to the path init sets.
 */
package com.server.cat;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.server.MinecraftServer;

/**
 * Server-side settings, kept in config/servercat.properties under the server's directory: the
 * join and leave messages and whether 聊天加喵 is on (the default).
 */
public class ModConfig {

    /**
     * init replaces this object rather than clearing it, so keys from an earlier server never
     * carry over.
     */
    private static Properties settings = new Properties();
    private static Path file;

    /** Reads this server's settings afresh; with no file, the defaults hold. */
    public static void init(MinecraftServer server) {
        file = server.getServerDirectory().resolve("config/servercat.properties");
        settings = new Properties();
        if (Files.exists(file)) {
            try (Reader in = Files.newBufferedReader(file)) {
                settings.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static String getJoinMessage() { return settings.getProperty("joinMessage"); }

    public static void setJoinMessage(String message) { save("joinMessage", message); }

    /**
     * This stores an empty string rather than removing the key, so getJoinMessage then returns ""
     * instead of null.
     */
    public static void clearJoinMessage() { save("joinMessage", ""); }

    public static String getLeaveMessage() { return settings.getProperty("leaveMessage"); }

    public static void setLeaveMessage(String message) { save("leaveMessage", message); }

    public static void clearLeaveMessage() { save("leaveMessage", ""); }

    /**
     * With no stored value this reads "true"; stored text other than "true", in any letter case,
     * parses as false.
     */
    public static boolean isMeowEnabled() { return Boolean.parseBoolean(settings.getProperty("meowEnabled", "true")); }

    public static void setMeowEnabled(boolean enabled) { save("meowEnabled", String.valueOf(enabled)); }

    private static void save(String key, String value) {
        settings.setProperty(key, value);
        try {
            // This makes the config folder when it is missing, since newBufferedWriter fails if
            // the parent directory does not exist.
            Files.createDirectories(file.getParent());
            try (Writer out = Files.newBufferedWriter(file)) {
                settings.store(out, null);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
