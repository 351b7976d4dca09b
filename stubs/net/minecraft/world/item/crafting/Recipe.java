// Minecraft stand-in, not the game.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public interface Recipe<C> {

    ResourceLocation m_6423_();

    RecipeType<?> m_6671_();
}
