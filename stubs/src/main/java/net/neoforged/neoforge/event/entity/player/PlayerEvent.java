// Stand-in for NeoForge's PlayerEvent with its login and logout events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;

public abstract class PlayerEvent extends Event {
    private final ServerPlayer player;

    PlayerEvent(ServerPlayer player) { this.player = player; }

    /**
     * Returns ServerPlayer, where NeoForge's PlayerEvent returns Player.
     */
    public ServerPlayer getEntity() { return player; }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(ServerPlayer player) { super(player); }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(ServerPlayer player) { super(player); }
    }
}
