// Minecraft stand-in, not the game.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public record MerchantOffer(ItemStack result) {

    public ItemStack m_45368_() {
        return result;
    }
}
