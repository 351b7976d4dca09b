// Minecraft stand-in, not the game.
package net.minecraft.world.item;

public class Item {

    public Item(Properties properties) {
    }

    public static class Properties {

        /**
         * Rarity is ignored here; the game's Properties stores it.
         */
        public Properties m_41497_(Rarity rarity) {
            return this;
        }
    }
}
