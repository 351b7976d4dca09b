package com.solsalia.endtemplateremastered.event;

import com.solsalia.endtemplateremastered.EndTemplateRemastered;
import com.solsalia.endtemplateremastered.registry.ETRItems;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Removes the {@code endrem} eye sources so that eyes come from ETR's
 * templates instead.
 * <ul>
 *   <li><b>Recipes:</b> the {@code endrem} witch, exotic and undead eye
 *       recipes and vanilla Ender Eye crafting are stripped from the
 *       RecipeManager's maps.</li>
 *   <li><b>Loot:</b> every loot-table load in the {@code endrem} namespace is
 *       cancelled, and a gazing-template pool is added to the listed
 *       Nether-side chest tables.</li>
 *   <li><b>Trades:</b> Cleric offers whose result is the Evil Eye are
 *       removed at {@code VillagerTradesEvent} time.</li>
 * </ul>
 */
public class ERSourceRemover {

    private static final String ER = "endrem";

    private static final List<ResourceLocation> ER_EYE_RECIPES = List.of(
            new ResourceLocation(ER, "witch_eye"),
            new ResourceLocation(ER, "exotic_eye"),
            new ResourceLocation(ER, "undead_eye"));

    private static final ResourceLocation VANILLA_ENDER_EYE =
            new ResourceLocation("minecraft", "ender_eye");

    /** Nether-side chest tables that receive a top-up gazing-template pool. */
    private static final Set<String> NETHER_CHEST_TABLES = Set.of(
            "bastion_treasure",
            "bastion_other",
            "bastion_bridge",
            "bastion_hoglin_stable",
            "nether_bridge",
            "ruined_portal");

    private static final String GAZING_POOL = EndTemplateRemastered.MOD_ID + ":gazing_template";

    // --------------------------------------------------------------------
    // Loot: drop endrem loot tables, top up Nether chests.
    // --------------------------------------------------------------------
    @SubscribeEvent
    public void onLootTableLoad(LootTableLoadEvent event) {
        ResourceLocation name = event.getName();

        // Cancel every endrem:* loot-table load.
        if (ER.equals(name.m_135827_())) {
            // A cancelled load keeps that endrem table from being used. The early return also
            // keeps these tables out of the Nether check below.
            event.setCanceled(true);
            return;
        }

        // Add the gazing-template pool to the listed Nether-side chest tables.
        if (!"minecraft".equals(name.m_135827_())) return;
        String path = name.m_135815_();
        if (!path.startsWith("chests/")) return;
        // Only a direct child of chests/ can match: chests/bastion_bridge leaves "bastion_bridge",
        // which is listed, while chests/village/village_weaponsmith leaves
        // "village/village_weaponsmith", which never is.
        if (!NETHER_CHEST_TABLES.contains(path.substring("chests/".length()))) return;

        injectGazingTemplate(event.getTable());
    }

    private static void injectGazingTemplate(LootTable table) {
        if (table == null) return;
        // Skipping when the pool name is already present keeps a repeated load of the same table
        // from gaining a second gazing pool.
        if (table.getPool(GAZING_POOL) != null) return;

        // The template shares the pool with an EmptyLootItem built with the same arguments, so a
        // roll of this pool can also give nothing.
        LootPool pool = new LootPool.Builder()
                .name(GAZING_POOL)
                .m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(ETRItems.GAZING_OBSIDIAN_TEMPLATE.get()).m_79707_(1))
                .m_79076_(EmptyLootItem.m_79533_().m_79707_(1))
                .m_79082_();
        table.addPool(pool);
    }

    // --------------------------------------------------------------------
    // Recipes: strip the endrem eye recipes and vanilla Ender Eye crafting
    // from the RecipeManager's maps.
    // --------------------------------------------------------------------
    //
    // The maps are private, so they are located by reflection (official
    // name first, then the SRG name) and replaced with filtered copies. Any
    // failure is logged instead of crashing.

    @SubscribeEvent
    public void onServerAboutToStart(ServerAboutToStartEvent event) {
        // Strips the manager as the server comes up, before any player joins.
        stripRecipes(event.getServer().m_129894_());
    }

    @SubscribeEvent
    public void onDatapackSync(OnDatapackSyncEvent event) {
        // Runs on each datapack sync, which also covers a reload that rebuilds the recipe maps
        // with the eye recipes back in.
        stripRecipes(event.getPlayerList().m_7873_().m_129894_());
    }

    @SubscribeEvent
    public void onRecipesUpdated(RecipesUpdatedEvent event) {
        // Client side: the manager the client received is stripped too, so its recipe view matches
        // the server's.
        stripRecipes(event.getRecipeManager());
    }

    /**
     * Repeat calls are harmless, because a second pass finds none of the ids and logs nothing. A
     * null manager is ignored.
     */
    private static void stripRecipes(RecipeManager manager) {
        if (manager == null) return;
        try {
            // Names are tried in order. getDeclaredField looks only at RecipeManager itself, never
            // at superclasses.
            Field recipesField = findField(RecipeManager.class, "recipes", "f_44007_");
            Field byNameField = findField(RecipeManager.class, "byName", "f_199900_");
            if (recipesField == null || byNameField == null) {
                EndTemplateRemastered.LOGGER.error(
                        "[ETR] could not locate RecipeManager fields (recipes={}, byName={}); "
                                + "endrem eye recipes were NOT removed",
                        recipesField, byNameField);
                return;
            }
            byNameField.setAccessible(true);
            recipesField.setAccessible(true);

            @SuppressWarnings("unchecked")
            Map<ResourceLocation, Recipe<?>> byName =
                    (Map<ResourceLocation, Recipe<?>>) byNameField.get(manager);
            @SuppressWarnings("unchecked")
            Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes =
                    (Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>>) recipesField.get(manager);

            if (byName == null || recipes == null) return;

            // Four ids in all: the three endrem eyes plus vanilla ender_eye.
            Set<ResourceLocation> doomed = new HashSet<>(ER_EYE_RECIPES);
            doomed.add(VANILLA_ENDER_EYE);

            // Build fresh maps without the doomed ids and write them back
            // through the fields.
            Map<ResourceLocation, Recipe<?>> newByName = new HashMap<>(byName);
            for (ResourceLocation id : doomed) {
                if (newByName.remove(id) != null) {
                    EndTemplateRemastered.LOGGER.info("[ETR] removed recipe {}", id);
                }
            }

            // Every type keeps an entry, even one left empty. Doomed ids are filtered here as well
            // as from byName, so lookups by id and by type stay consistent.
            Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> newRecipes = new HashMap<>();
            for (Map.Entry<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> entry : recipes.entrySet()) {
                Map<ResourceLocation, Recipe<?>> kept = new HashMap<>();
                for (Map.Entry<ResourceLocation, Recipe<?>> recipe : entry.getValue().entrySet()) {
                    if (!doomed.contains(recipe.getKey())) {
                        kept.put(recipe.getKey(), recipe.getValue());
                    }
                }
                newRecipes.put(entry.getKey(), kept);
            }

            // Copies are stored rather than edited in place, since the manager's maps may not
            // accept removal. Both fields are written only after both copies are complete, so an
            // exception earlier leaves the manager as it was.
            byNameField.set(manager, newByName);
            recipesField.set(manager, newRecipes);
        } catch (ReflectiveOperationException e) {
            EndTemplateRemastered.LOGGER.error("[ETR] failed to strip recipes", e);
        } catch (RuntimeException e) {
            // Covers failed casts and refused access, so a changed field layout only logs.
            EndTemplateRemastered.LOGGER.error("[ETR] failed to replace RecipeManager maps", e);
        }
    }

    /** Resolves a field by its official Mojang name, falling back to the SRG obfuscated name. */
    private static Field findField(Class<?> owner, String officialName, String srgName) {
        // Null comes back only when neither name exists.
        for (String name : new String[]{officialName, srgName}) {
            try {
                return owner.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // try the next candidate
            }
        }
        return null;
    }

    // --------------------------------------------------------------------
    // Trades: remove the Cleric Evil Eye trade.
    // --------------------------------------------------------------------
    @SubscribeEvent
    public void onVillagerTrades(VillagerTradesEvent event) {
        // Trades for every other profession are left untouched.
        if (event.getType() != VillagerProfession.f_35589_) return;
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
        if (trades == null) return;

        // Every level's list is scanned, because the trade is matched by its result, not by its
        // level.
        for (List<VillagerTrades.ItemListing> levelTrades : trades.values()) {
            Iterator<VillagerTrades.ItemListing> it = levelTrades.iterator();
            while (it.hasNext()) {
                if (isEvilEyeTrade(it.next())) {
                    it.remove();
                    EndTemplateRemastered.LOGGER.info("[ETR] removed Cleric evil eye trade");
                }
            }
        }
    }

    private static boolean isEvilEyeTrade(VillagerTrades.ItemListing listing) {
        if (listing == null) return false;
        try {
            // The offer is built with no trader and a fixed seed of 0, so the probe gives the same
            // result every time. Listings that need a trader throw or return null and are kept.
            MerchantOffer offer = listing.m_213663_(null, RandomSource.m_216335_(0L));
            if (offer == null) return false;
            ItemStack result = offer.m_45368_();
            if (result.m_41619_()) return false;
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(result.m_41720_());
            // Matches exactly endrem:evil_eye. Any other result keeps the listing.
            return key != null
                    && ER.equals(key.m_135827_())
                    && "evil_eye".equals(key.m_135815_());
        } catch (Throwable t) {
            // A listing that cannot build an offer without a trader is kept.
            return false;
        }
    }
}
