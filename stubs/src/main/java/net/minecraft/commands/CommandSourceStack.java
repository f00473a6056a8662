// Stand-in for Minecraft's CommandSourceStack: who runs a command, at which permission level.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final int level;

    public CommandSourceStack(MinecraftServer server, int level) {
        this.server = server;
        this.level = level;
    }

    public boolean hasPermission(int required) { return level >= required; }

    public MinecraftServer getServer() { return server; }

    /**
     * Prints to standard output and ignores broadcast, which Minecraft uses to tell operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        System.out.println(message.get().getString());
    }
}
