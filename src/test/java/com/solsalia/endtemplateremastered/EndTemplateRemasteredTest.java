/*
 * Checks the mod's effects end to end by loading it once and driving each stage through
 * ETRExample's helpers, then comparing the results with the registered templates. templates()
 * fixes the expected set and order that the registration and tab tests share.
 */
package com.solsalia.endtemplateremastered;

import static com.solsalia.endtemplateremastered.example.ETRExample.EVIL_EYE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solsalia.endtemplateremastered.example.ETRExample;
import com.solsalia.endtemplateremastered.item.ObsidianTemplateItem;
import com.solsalia.endtemplateremastered.registry.ETRItems;
import com.solsalia.endtemplateremastered.registry.ETRTabs;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class EndTemplateRemasteredTest {

    static {
        // Static, so registration fires once per class load rather than once per test.
        ETRExample.loadMod();
    }

    /**
     * Gazing comes first, then the map's keys in its iteration order, which the tab tests then
     * require of the tabs. A name that is not registered yields null.
     */
    private static List<Item> templates() {
        return Stream.concat(Stream.of("gazing_obsidian_template"), ETRItems.TEMPLATE_TO_EYE.keySet().stream())
                .map(name -> ForgeRegistries.ITEMS.getValue(EndTemplateRemastered.id(name))).toList();
    }

    @Test
    void loadingRegistersTheSeventeenTemplates() {
        // isInstance drops nulls and other items, and distinct drops repeats, so 17 distinct
        // template items must resolve.
        assertEquals(17, templates().stream().filter(ObsidianTemplateItem.class::isInstance).distinct().count());
    }

    @Test
    void etrTabListsGazingThenTheTemplatesInOrder() {
        // Same items in the same order, not just the same set.
        assertEquals(templates(), ETRExample.items(ETRTabs.TEMPLATES_TAB.get()));
    }

    @Test
    void onlyTheIngredientsTabGetsTheTemplates() {
        assertEquals(templates(), ETRExample.tabContents(CreativeModeTabs.f_256968_));
        // Combat shares the ingredients key's registry, so only the location differs, and it must
        // get nothing.
        assertEquals(List.of(), ETRExample.tabContents(new ResourceKey<>(
                CreativeModeTabs.f_256968_.registry(), new ResourceLocation("minecraft", "combat"))));
    }

    private static LootTable load(String namespace, String path, LootTable table) {
        return ETRExample.loadLootTable(new ResourceLocation(namespace, path), table);
    }

    @Test
    void endremTablesAreCancelledAndListedNetherChestsGetOneGazingPool() {
        assertNull(load("endrem", "entities/ancient_witch", new LootTable()));
        // Loading the same table twice checks that the repeat does not add the pool again, since
        // addPool throws on a duplicate name.
        LootTable table = load("minecraft", "chests/ruined_portal", new LootTable());
        load("minecraft", "chests/ruined_portal", table);
        assertNotNull(table.getPool("etr:gazing_template"));
        // An unlisted chest, a non-chest path and another namespace all stay without the pool.
        assertNull(load("minecraft", "chests/simple_dungeon", new LootTable()).getPool("etr:gazing_template"));
        assertNull(load("minecraft", "blocks/nether_bridge", new LootTable()).getPool("etr:gazing_template"));
        assertNull(load("othermod", "chests/bastion_treasure", new LootTable()).getPool("etr:gazing_template"));
    }

    @Test
    void serverStartDataPackReloadAndClientUpdateStripTheEyeRecipesFromBothMaps() {
        // Includes the vanilla ender_eye; cold_eye is the only id expected to survive.
        List<ResourceLocation> eyes = List.of(new ResourceLocation("endrem", "witch_eye"),
                new ResourceLocation("endrem", "exotic_eye"), new ResourceLocation("endrem", "undead_eye"),
                new ResourceLocation("minecraft", "ender_eye"));
        ResourceLocation coldEye = new ResourceLocation("endrem", "cold_eye");
        for (ETRExample.RecipeLoad load : ETRExample.RecipeLoad.values()) {
            // A new manager for each load path, so results never carry over between paths.
            RecipeManager manager = ETRExample.loadRecipes(Stream.concat(eyes.stream(), Stream.of(coldEye)).toList(), load);
            // m_44073_ reads the by-type map and m_44043_ reads the by-name map, so both must lose
            // the eyes.
            assertEquals(List.of(coldEye), manager.m_44073_().toList());
            assertTrue(manager.m_44043_(coldEye).isPresent());
            eyes.forEach(id -> assertTrue(manager.m_44043_(id).isEmpty(), id::toString));
        }
    }

    @Test
    void onlyTheClericLosesTheEvilEyeTrade() {
        ItemListing evilEyeTrade = (trader, random) -> new MerchantOffer(new ItemStack(EVIL_EYE.get()));
        ItemListing templateTrade = (trader, random) -> new MerchantOffer(new ItemStack(templates().get(0)));
        // Would sell the Evil Eye but throws without a trader, so it must be kept and must not
        // break the event.
        ItemListing needsTrader = (trader, random) -> {
            if (trader == null) throw new IllegalStateException("no trader");
            return evilEyeTrade.m_213663_(trader, random);
        };
        // Lambdas compare by identity, so this also fixes which instances remain and their order.
        assertEquals(List.of(templateTrade, needsTrader),
                ETRExample.villagerTrades(VillagerProfession.f_35589_, evilEyeTrade, templateTrade, needsTrader));
        // The farmer keeps the Evil Eye trade.
        assertEquals(List.of(evilEyeTrade), ETRExample.villagerTrades(VillagerProfession.f_35590_, evilEyeTrade));
    }
}
