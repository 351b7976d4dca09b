// Minecraft stand-in, not the game.
package net.minecraft.world.item;

public record ItemStack(Item item) {

    /**
     * Empty only for a null item; the game also treats air and a zero count as empty.
     */
    public boolean m_41619_() {
        return item == null;
    }

    public Item m_41720_() {
        return item;
    }
}
