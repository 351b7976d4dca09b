// Minecraft stand-in, not the game.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class Builder {

        private final LootPool pool = new LootPool();

        public Builder name(String name) {
            pool.name = name;
            return this;
        }

        /**
         * Rolls here and entries below are dropped, while Minecraft's builder keeps both.
         */
        public Builder m_165133_(ConstantValue rolls) {
            return this;
        }

        public Builder m_79076_(LootItem entry) {
            return this;
        }

        public LootPool m_79082_() {
            return pool;
        }
    }
}
