// Minecraft stand-in, not the game.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;

public record LootItem(Item item, int weight) {

    public static LootItem m_79579_(Item item) {
        return new LootItem(item, 1);
    }

    public LootItem m_79707_(int weight) {
        return new LootItem(item, weight);
    }
}
