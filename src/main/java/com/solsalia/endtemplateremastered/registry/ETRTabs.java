/*
 * Registers ETR's own creative tab, etr:templates, on a deferred register attached to the mod bus.
 * The title, icon and contents are given as lambdas, so the item RegistryObjects are only read
 * when the tab is built or shown, after item registration. The tab lists the gazing template
 * first, then the sixteen templates in TEMPLATES order.
 */
package com.solsalia.endtemplateremastered.registry;

import com.solsalia.endtemplateremastered.EndTemplateRemastered;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registration of the ETR creative tab.
 */
public class ETRTabs {

    private static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, EndTemplateRemastered.MOD_ID);

    /**
     * The icon supplier resolves GAZING_OBSIDIAN_TEMPLATE lazily, so this field can be initialised
     * before the items exist.
     */
    public static final RegistryObject<CreativeModeTab> TEMPLATES_TAB =
            TABS.register("templates", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.etr.templates"))
                    .m_257737_(() -> new ItemStack(ETRItems.GAZING_OBSIDIAN_TEMPLATE.get()))
                    .m_257501_((params, output) -> {
                        // Same sequence ETRTabContents adds to the vanilla tab: gazing template
                        // first, then TEMPLATES in insertion order.
                        output.m_246326_(ETRItems.GAZING_OBSIDIAN_TEMPLATE.get());
                        for (RegistryObject<Item> tpl : ETRItems.TEMPLATES.values()) {
                            output.m_246326_(tpl.get());
                        }
                    })
                    .m_257652_());

    public static void register(IEventBus modBus) {
        // Like ETRItems.register, this only attaches the register to the mod bus and is called
        // from the mod constructor.
        TABS.register(modBus);
    }
}
