// Minecraft stand-in, not the game.
package net.minecraft.resources;

/**
 * Accepts any characters; Minecraft rejects invalid ones.
 */
public record ResourceLocation(String namespace, String path) {

    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
