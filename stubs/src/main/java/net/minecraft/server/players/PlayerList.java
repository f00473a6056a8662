// Stand-in for Minecraft's PlayerList: standard output stands for every player's screen.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;

public class PlayerList {
    public void broadcastSystemMessage(Component message, boolean overlay) {
        System.out.println(message.getString());
    }
}
