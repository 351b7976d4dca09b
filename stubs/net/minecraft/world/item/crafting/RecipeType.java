// Minecraft stand-in, not the game.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {

    RecipeType<Recipe<?>> f_44107_ = new RecipeType<>() {
    };
}
