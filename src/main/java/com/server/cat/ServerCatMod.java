package com.server.cat;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main mod class that registers event handlers for:
 * - Chat message interception and 喵 insertion (controlled by toggle)
 * - Player join/leave custom broadcast messages
 * - The /miaomiao command
 */
@Mod(ServerCatMod.MOD_ID)
public class ServerCatMod {

    public static final String MOD_ID = "servercat";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Chat, login, logout and command registration events fire on the NeoForge game bus, not on
     * modBus, so every listener is added there.
     */
    public ServerCatMod(IEventBus modBus) {
        LOGGER.info("Server Cat mod loaded! Meow~");

        // Register event listeners on the NeoForge event bus
        NeoForge.EVENT_BUS.addListener(this::onServerChat);
        NeoForge.EVENT_BUS.addListener(this::onPlayerJoin);
        NeoForge.EVENT_BUS.addListener(this::onPlayerLeave);
        NeoForge.EVENT_BUS.addListener(MiaomiaoCommand::register);
    }

    /**
     * Intercept server chat messages and rebroadcast them,
     * with 喵 inserted when 聊天加喵 is enabled.
     */
    private void onServerChat(ServerChatEvent event) {
        // Flattens the chat component to plain text, so any styling in the original is lost.
        String originalMessage = event.getMessage().getString();

        // Skip empty or command-like messages
        if (originalMessage == null || originalMessage.isEmpty() || originalMessage.startsWith("/")) {
            return;
        }

        // Apply 喵 insertion only if 聊天加喵 is enabled
        String modifiedMessage;
        // When the toggle is off, the message is still rebroadcast in this format, just without 喵.
        if (ModConfig.isMeowEnabled()) {
            modifiedMessage = PunctuationHelper.addMiao(originalMessage);
        } else {
            modifiedMessage = originalMessage;
        }

        // Get the player who sent the message
        ServerPlayer player = event.getPlayer();

        // Get the server instance
        MinecraftServer server = player.getServer();

        // Build the message manually using components: <PlayerDisplayName> message
        Component displayName = player.getDisplayName() != null
                ? player.getDisplayName()
                : player.getName();

        // Sent as a system message rather than player chat, which is why the "<name> " prefix is
        // built here by hand.
        MutableComponent chatMessage = Component.literal("<")
                .append(displayName)
                .append("> ")
                .append(Component.literal(modifiedMessage));

        // Broadcast to all players
        server.getPlayerList().broadcastSystemMessage(chatMessage, false);

        // Cancel the original event so the server does not broadcast it again
        event.setCanceled(true);
    }

    /**
     * On player join: broadcast 玩家 + 加入消息
     * Uses server-side stored config for join/leave messages.
     */
    private void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Login and logout events fire on the server side, so the entity is a ServerPlayer.
        ServerPlayer player = (ServerPlayer) event.getEntity();
        MinecraftServer server = player.getServer();

        ModConfig.init(server);

        String customMsg = ModConfig.getJoinMessage();
        // A null or empty message means none is configured, so nothing is broadcast.
        if (customMsg == null || customMsg.isEmpty()) {
            return;
        }

        Component name = player.getDisplayName();
        // The name is flattened and recoloured green, and the message is appended with no
        // separator. For example, "Steve" plus "来了" shows as "Steve来了".
        MutableComponent joinMsg = Component.literal("§a" + name.getString()).append("§e" + customMsg);

        server.getPlayerList().broadcastSystemMessage(joinMsg, false);
    }

    /**
     * On player leave: broadcast 玩家 + 退出消息
     * Uses server-side stored config for join/leave messages.
     */
    private void onPlayerLeave(PlayerEvent.PlayerLoggedOutEvent event) {
        ServerPlayer player = (ServerPlayer) event.getEntity();
        MinecraftServer server = player.getServer();

        ModConfig.init(server);

        // Same rules as for joining: nothing is sent unless a leave message is set.
        String customMsg = ModConfig.getLeaveMessage();
        if (customMsg == null || customMsg.isEmpty()) {
            return;
        }

        Component name = player.getDisplayName();
        MutableComponent leaveMsg = Component.literal("§a" + name.getString()).append("§e" + customMsg);

        server.getPlayerList().broadcastSystemMessage(leaveMsg, false);
    }
}
