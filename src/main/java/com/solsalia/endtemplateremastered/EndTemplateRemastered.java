/*
 * Mod entry point: the constructor hands the mod event bus to the item and tab deferred registers,
 * subscribes an ERSourceRemover on the Forge game bus and an ETRTabContents on the mod bus, then
 * logs one line. MOD_ID names the mod, its logger and the namespace for id().
 */
package com.solsalia.endtemplateremastered;

import com.solsalia.endtemplateremastered.event.ERSourceRemover;
import com.solsalia.endtemplateremastered.event.ETRTabContents;
import com.solsalia.endtemplateremastered.registry.ETRItems;
import com.solsalia.endtemplateremastered.registry.ETRTabs;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(EndTemplateRemastered.MOD_ID)
public class EndTemplateRemastered {

    /**
     * Namespace for both deferred registers and id(); changing it renames the registered items and
     * the tab.
     */
    public static final String MOD_ID = "etr";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public EndTemplateRemastered() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // These calls only attach the registers to the mod bus; the items and tab are created
        // later, when the bus fires its registry events.
        ETRItems.register(bus);
        ETRTabs.register(bus);

        // Removes the endrem eye sources (recipes, loot, trades).
        MinecraftForge.EVENT_BUS.register(new ERSourceRemover());

        // The creative-tab contents subscriber listens on the mod bus.
        bus.register(new ETRTabContents());

        LOGGER.info("[ETR] End Template Remastered initialised - eyes are now forged, not found.");
    }

    /** Convenience for namespaced resource locations. */
    public static ResourceLocation id(String path) {
        // For example, id("gazing_template") yields etr:gazing_template.
        return new ResourceLocation(MOD_ID, path);
    }
}
