/*
 * Runs the mod through the stages the game drives: loadMod hooks the registers to the mod bus and
 * fires registration, then each helper builds one event, posts it and reads back what the
 * listeners left. Tab events go to the mod bus, while loot, recipe and trade events go to
 * MinecraftForge.EVENT_BUS. loadMod must come before any helper or get(), since registry objects
 * hold nothing until RegisterEvent.
 */
package com.solsalia.endtemplateremastered.example;

import com.solsalia.endtemplateremastered.EndTemplateRemastered;
import com.solsalia.endtemplateremastered.registry.ETRItems;
import com.solsalia.endtemplateremastered.registry.ETRTabs;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/** The start: Forge's and Minecraft's part in loading the mod and firing its events. The tests take the same steps. */
public class ETRExample {

    /**
     * tabContents and loadMod post here, so only listeners on this bus see those events.
     */
    private static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();
    // End Remastered's Evil Eye, registered as that mod would.
    private static final DeferredRegister<Item> ENDREM = DeferredRegister.create(ForgeRegistries.ITEMS, "endrem");
    /**
     * Holds no value until loadMod posts RegisterEvent, and get() before that throws.
     */
    public static final RegistryObject<Item> EVIL_EYE = ENDREM.register("evil_eye", () -> new Item(new Item.Properties()));

    /**
     * The component names match Recipe's two methods, so the accessors serve as the id and the
     * type.
     */
    private record DataRecipe(ResourceLocation m_6423_, RecipeType<?> m_6671_) implements Recipe<Object> {
    }

    /**
     * ENDREM must join the bus before RegisterEvent is posted, or its entries are never created. A
     * second call adds it again, so its items are rebuilt and replaced.
     */
    public static void loadMod() {
        ENDREM.register(MOD_BUS);
        new EndTemplateRemastered();
        MOD_BUS.post(new RegisterEvent());
    }

    public static List<Item> items(CreativeModeTab tab) {
        // Each build clears the earlier list, so repeated calls do not accumulate.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        return tab.m_261235_().stream().map(ItemStack::m_41720_).toList();
    }

    public static List<Item> tabContents(ResourceKey<CreativeModeTab> key) {
        // A fresh event is made on each call, and a key that no listener fills gives an empty
        // list.
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
        MOD_BUS.post(event);
        return event.getEntries().stream().map(ItemStack::m_41720_).toList();
    }

    public static LootTable loadLootTable(ResourceLocation name, LootTable table) {
        // A cancel gives null; otherwise the same instance comes back, holding any pools the
        // listeners added.
        return MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(name, table)) ? null : table;
    }

    public enum RecipeLoad { SERVER_START, DATA_PACK_RELOAD, CLIENT_UPDATE }

    public static RecipeManager loadRecipes(List<ResourceLocation> ids, RecipeLoad load) {
        RecipeManager manager = new RecipeManager();
        // All ids share one type, so the by-type map has a single bucket.
        manager.m_44024_(ids.stream().map(id -> new DataRecipe(id, RecipeType.f_44107_)).toList());
        MinecraftServer server = new MinecraftServer(manager);
        // Each event reaches this same manager, through the server, through the player list's
        // server or directly. The switch must cover every constant.
        MinecraftForge.EVENT_BUS.post(switch (load) {
            case SERVER_START -> new ServerAboutToStartEvent(server);
            case DATA_PACK_RELOAD -> new OnDatapackSyncEvent(new PlayerList(server));
            case CLIENT_UPDATE -> new RecipesUpdatedEvent(manager);
        });
        return manager;
    }

    public static List<ItemListing> villagerTrades(VillagerProfession profession, ItemListing... listings) {
        Int2ObjectMap<List<ItemListing>> trades = new Int2ObjectOpenHashMap<>();
        // Copied because List.of is immutable and listeners remove entries; every listing sits at
        // level 1.
        trades.put(1, new ArrayList<>(List.of(listings)));
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
        // Read from the map, so a listener that replaces the list is still seen.
        return trades.get(1);
    }

    public static void main(String[] args) {
        System.setProperty("log4j2.level", "INFO");
        // Must run first, because EVIL_EYE.get() below throws until RegisterEvent has run.
        loadMod();

        CreativeModeTab tab = ETRTabs.TEMPLATES_TAB.get();
        System.out.println("ETR tab '" + tab.m_40786_() + "', icon " + ForgeRegistries.ITEMS.getKey(tab.m_40787_().m_41720_())
                + ": " + keys(items(tab)));
        System.out.println("Ingredients tab gets: " + keys(tabContents(CreativeModeTabs.f_256968_)));

        for (ResourceLocation name : List.of(new ResourceLocation("endrem", "chests/end_city_treasure"),
                new ResourceLocation("minecraft", "chests/bastion_treasure"))) {
            LootTable table = loadLootTable(name, new LootTable());
            System.out.println("loot table " + name + (table == null ? ": cancelled" : ": pools " + table));
        }

        List<ResourceLocation> recipes = List.of(new ResourceLocation("endrem", "witch_eye"),
                new ResourceLocation("endrem", "cold_eye"), new ResourceLocation("minecraft", "ender_eye"));
        for (RecipeLoad load : RecipeLoad.values()) {
            // Each load starts from a new manager, and m_44073_ reads the by-type map.
            System.out.println("recipes left after " + load + ": " + loadRecipes(recipes, load).m_44073_().toList());
        }

        ItemListing evilEye = (trader, random) -> new MerchantOffer(new ItemStack(EVIL_EYE.get()));
        ItemListing template = (trader, random) -> new MerchantOffer(new ItemStack(ETRItems.GAZING_OBSIDIAN_TEMPLATE.get()));
        // Offers are built with a null trader and a seed-0 random, so a listing that needs a
        // trader would throw here.
        System.out.println("cleric trades left, selling: " + keys(villagerTrades(VillagerProfession.f_35589_, evilEye, template)
                .stream().map(listing -> listing.m_213663_(null, RandomSource.m_216335_(0L)).m_45368_().m_41720_()).toList()));
    }

    /**
     * An item missing from the registry maps to null.
     */
    private static List<ResourceLocation> keys(List<Item> items) {
        return items.stream().map(ForgeRegistries.ITEMS::getKey).toList();
    }
}
