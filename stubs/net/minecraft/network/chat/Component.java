// Minecraft stand-in, not the game.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(String key) {

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    /**
     * The style is ignored here, while Minecraft applies it.
     */
    public Component m_130940_(ChatFormatting style) {
        return this;
    }

    @Override
    public String toString() {
        return key;
    }
}
