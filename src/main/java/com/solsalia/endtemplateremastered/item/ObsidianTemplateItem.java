/*
 * Smithing template item used for every ETR template. The constructor passes fixed text components
 * and empty-slot icon lists to SmithingTemplateItem, so each instance has the same tooltip and
 * slot placeholders and differs only by registry id and properties.
 */
package com.solsalia.endtemplateremastered.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SmithingTemplateItem;

/**
 * An obsidian smithing template. The Gazing Obsidian Template and all
 * sixteen eye-typed obsidian templates are instances of this class.
 */
public class ObsidianTemplateItem extends SmithingTemplateItem {

    private static final ResourceLocation EMPTY_SLOT_TEMPLATE =
            new ResourceLocation("minecraft", "item/empty_slot_smithing_template_netherite_upgrade");
    /**
     * EMPTY_SLOT_PEARL points at the vanilla ingot placeholder and EMPTY_SLOT_BLAZE at the
     * amethyst-shard placeholder.
     */
    private static final ResourceLocation EMPTY_SLOT_PEARL =
            new ResourceLocation("minecraft", "item/empty_slot_ingot");
    private static final ResourceLocation EMPTY_SLOT_BLAZE =
            new ResourceLocation("minecraft", "item/empty_slot_amethyst_shard");

    public ObsidianTemplateItem(Item.Properties properties) {
        // Only the first two components get blue styling. In SmithingTemplateItem's parameter
        // order, the first list is the base-slot icons, cycling ingot then amethyst, and the
        // second is the additions-slot icon, the netherite-upgrade template outline.
        super(
                Component.m_237115_("item.etr.template.applies_to").m_130940_(ChatFormatting.BLUE),
                Component.m_237115_("item.etr.template.ingredients").m_130940_(ChatFormatting.BLUE),
                Component.m_237115_("item.etr.template.upgrade"),
                Component.m_237115_("item.etr.template.base_slot"),
                Component.m_237115_("item.etr.template.additions_slot"),
                List.of(EMPTY_SLOT_PEARL, EMPTY_SLOT_BLAZE),
                List.of(EMPTY_SLOT_TEMPLATE)
        );
    }
}
