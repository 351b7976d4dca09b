/*
 * Declares ETR's items on one deferred register: an uncommon-rarity gazing template and sixteen
 * templates whose ids are the keys of TEMPLATE_TO_EYE. The static blocks run in textual order, so
 * TEMPLATE_TO_EYE must be filled before the TEMPLATES block reads its keys. register(modBus) must
 * run during mod construction for the entries to exist; the tabs and the loot code read
 * GAZING_OBSIDIAN_TEMPLATE and TEMPLATES.
 */
package com.solsalia.endtemplateremastered.registry;

import com.solsalia.endtemplateremastered.EndTemplateRemastered;
import com.solsalia.endtemplateremastered.item.ObsidianTemplateItem;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registration of the ETR items: the sixteen obsidian templates and the
 * Gazing Obsidian Template.
 */
public class ETRItems {

    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, EndTemplateRemastered.MOD_ID);

    // -- Gazing Obsidian Template -----------------------------------------
    public static final RegistryObject<Item> GAZING_OBSIDIAN_TEMPLATE =
            ITEMS.register("gazing_obsidian_template",
                    () -> new ObsidianTemplateItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    // -- Sixteen eye-typed obsidian templates ----------------------------
    public static final Map<String, String> TEMPLATE_TO_EYE;

    static {
        // LinkedHashMap keeps insertion order, which sets the registration order and the order the
        // templates appear in both creative tabs.
        Map<String, String> m = new LinkedHashMap<>();
        m.put("old_obsidian_template", "old_eye");
        m.put("rogue_obsidian_template", "rogue_eye");
        m.put("nether_obsidian_template", "nether_eye");
        m.put("cold_obsidian_template", "cold_eye");
        m.put("corrupted_obsidian_template", "corrupted_eye");
        m.put("magical_obsidian_template", "magical_eye");
        m.put("black_obsidian_template", "black_eye");
        m.put("lost_obsidian_template", "lost_eye");
        m.put("wither_obsidian_template", "wither_eye");
        m.put("guardian_obsidian_template", "guardian_eye");
        m.put("witch_obsidian_template", "witch_eye");
        m.put("cursed_obsidian_template", "cursed_eye");
        m.put("exotic_obsidian_template", "exotic_eye");
        m.put("evil_obsidian_template", "evil_eye");
        m.put("undead_obsidian_template", "undead_eye");
        m.put("cryptic_obsidian_template", "cryptic_eye");
        // Read-only, so the key set seen by the TEMPLATES block cannot change after class
        // initialisation.
        TEMPLATE_TO_EYE = Collections.unmodifiableMap(m);
    }

    public static final Map<String, RegistryObject<Item>> TEMPLATES;

    static {
        Map<String, RegistryObject<Item>> m = new LinkedHashMap<>();
        // Each key becomes an item id. For example, old_obsidian_template registers as
        // etr:old_obsidian_template with default properties, unlike the gazing template's uncommon
        // rarity.
        for (String id : TEMPLATE_TO_EYE.keySet()) {
            // Only the supplier is stored here; the item is built when the register fires, and
            // tpl.get() does not return an item before that.
            m.put(id, ITEMS.register(id, () -> new ObsidianTemplateItem(new Item.Properties())));
        }
        // Keyed by the same template id strings as TEMPLATE_TO_EYE.
        TEMPLATES = Collections.unmodifiableMap(m);
    }

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
