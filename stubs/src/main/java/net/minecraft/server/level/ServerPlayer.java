// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class ServerPlayer {
    private final MinecraftServer server;
    private final String name;

    public ServerPlayer(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public MinecraftServer getServer() { return server; }

    /**
     * The bare name, without the team formatting Minecraft adds.
     */
    public Component getDisplayName() { return Component.literal(name); }

    public Component getName() { return Component.literal(name); }
}
