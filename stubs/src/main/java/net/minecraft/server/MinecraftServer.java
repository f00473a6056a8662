// Stand-in for Minecraft's server: loads a mod as NeoForge does and takes input lines.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Path;
import java.util.Scanner;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    private final Path directory;
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(Path directory) {
        this.directory = directory;
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public PlayerList getPlayerList() { return playerList; }

    public Path getServerDirectory() { return directory; }

    public static void loadMod(String className) throws Exception {
        Class.forName(className).getConstructor(IEventBus.class).newInstance(BusBuilder.builder().build());
    }

    public void handle(String line) {
        String[] parts = line.split(" ", 3);
        ServerPlayer player = new ServerPlayer(this, parts.length > 1 ? parts[1] : "");
        String chat = parts[0].equals("chat") && parts.length == 3 ? parts[2] : null;
        if (parts[0].equals("join")) {
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        } else if (parts[0].equals("leave")) {
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        } else if (chat != null && chat.startsWith("/")) {
            // Slash chat always runs at level 0, where Minecraft uses the sending player's own
            // permission level.
            dispatcher.execute(chat.substring(1), new CommandSourceStack(this, 0));
        } else if (chat == null) {
            // Other lines run as commands at level 4, the level Minecraft gives its console.
            dispatcher.execute(line, new CommandSourceStack(this, 4));
        } else if (!NeoForge.EVENT_BUS.post(new ServerChatEvent(player, Component.literal(chat))).isCanceled()) {
            playerList.broadcastSystemMessage(Component.literal("<" + parts[1] + "> " + chat), false);
        }
    }

    public static void main(String[] args) throws Exception {
        loadMod(args[0]);
        MinecraftServer server = new MinecraftServer(Path.of("run"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.handle(in.nextLine());
        }
    }
}
