// Minecraft stand-in, not the game.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SmithingTemplateItem extends Item {

    /**
     * All seven arguments are dropped; Minecraft keeps them for its tooltip.
     */
    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgrade,
            Component baseSlot, Component additionsSlot,
            List<ResourceLocation> baseSlotIcons, List<ResourceLocation> additionsSlotIcons) {
        super(new Item.Properties());
    }
}
