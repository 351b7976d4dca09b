// Minecraft stand-in, not the game.
package net.minecraft.world.level.storage.loot.entries;

public class EmptyLootItem {

    /**
     * A null-item LootItem here; the game has a distinct empty entry.
     */
    public static LootItem m_79533_() {
        return LootItem.m_79579_(null);
    }
}
