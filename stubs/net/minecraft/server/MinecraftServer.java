// Minecraft stand-in, not the game.
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;

public record MinecraftServer(RecipeManager recipeManager) {

    public RecipeManager m_129894_() {
        return recipeManager;
    }
}
