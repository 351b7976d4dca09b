// Minecraft stand-in, not the game.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {

    public static final ResourceKey<CreativeModeTab> f_256968_ = new ResourceKey<>(
            Registries.f_279569_.location(), new ResourceLocation("minecraft", "ingredients"));
}
