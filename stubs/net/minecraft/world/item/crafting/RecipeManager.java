// Minecraft stand-in, not the game.
package net.minecraft.world.item.crafting;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class RecipeManager {

    private Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> f_44007_ = Map.of();
    private Map<ResourceLocation, Recipe<?>> f_199900_ = Map.of();

    /**
     * Maps stay mutable and duplicate ids overwrite; Minecraft freezes the by-name map and throws
     * on duplicates.
     */
    public void m_44024_(Iterable<? extends Recipe<?>> recipes) {
        Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> byType = new HashMap<>();
        Map<ResourceLocation, Recipe<?>> byName = new HashMap<>();
        for (Recipe<?> recipe : recipes) {
            byType.computeIfAbsent(recipe.m_6671_(), type -> new HashMap<>()).put(recipe.m_6423_(), recipe);
            byName.put(recipe.m_6423_(), recipe);
        }
        f_44007_ = byType;
        f_199900_ = byName;
    }

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
        return Optional.ofNullable(f_199900_.get(id));
    }

    public Stream<ResourceLocation> m_44073_() {
        return f_44007_.values().stream().flatMap(byId -> byId.keySet().stream());
    }
}
