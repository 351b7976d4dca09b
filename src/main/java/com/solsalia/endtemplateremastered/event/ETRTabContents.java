/*
 * Puts the ETR templates into one vanilla creative tab. When the mod-bus tab-contents event fires
 * for the key f_256968_, it hands the event a stack of the gazing template first, then one stack
 * per TEMPLATES entry.
 */
package com.solsalia.endtemplateremastered.event;

import com.solsalia.endtemplateremastered.registry.ETRItems;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * Adds the Gazing Obsidian Template and the sixteen eye-typed templates to a
 * vanilla creative tab as well.
 */
public class ETRTabContents {

    @SubscribeEvent
    public void onBuildTabContents(BuildCreativeModeTabContentsEvent event) {
        ResourceKey<CreativeModeTab> key = event.getTabKey();
        // Events for any other tab return early, including ETR's own tab, which ETRTabs fills.
        if (!CreativeModeTabs.f_256968_.equals(key)) return;

        event.m_246342_(new ItemStack(ETRItems.GAZING_OBSIDIAN_TEMPLATE.get()));
        // TEMPLATES keeps the insertion order from ETRItems, so the sixteen templates follow the
        // gazing one in that order.
        for (RegistryObject<Item> tpl : ETRItems.TEMPLATES.values()) {
            event.m_246342_(new ItemStack(tpl.get()));
        }
    }
}
