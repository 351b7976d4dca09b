// Minecraft stand-in, not the game.
package net.minecraft.server.players;

import net.minecraft.server.MinecraftServer;

public record PlayerList(MinecraftServer server) {

    public MinecraftServer m_7873_() {
        return server;
    }
}
