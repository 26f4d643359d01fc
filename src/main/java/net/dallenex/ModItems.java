/*
 * Declares the mod's items in one deferred item register under the dallenex namespace. Each
 * entry's supplier builds its item only when registration runs, so the item behind a holder can't
 * be read before then. The names given here become the item ids.
 */
package net.dallenex;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("dallenex");

    public static final DeferredRegister.Items ITEMS_UNUSED = null;

    public static final DeferredItem<Item> INVISIBILITY_CLOAK = ITEMS.register(
            "invisibility_cloak",
            () -> new InvisibilityCloakItem(new Item.Properties().stacksTo(1))
    );

    /**
     * No stack limit is set here; the teleporter and extinguisher constructors force it to one
     * themselves.
     */
    public static final DeferredItem<Item> DEATH_TELEPORTER = ITEMS.register(
            "death_teleporter",
            () -> new DeathTeleporterItem(new Item.Properties())
    );

    /**
     * The bat and the wand use default properties, so they keep the default Item stack size.
     */
    public static final DeferredItem<Item> ELIMINATION_BAT = ITEMS.register(
            "elimination_bat",
            () -> new EliminationBat(new Item.Properties())
    );

    public static final DeferredItem<Item> EXTINGUISHER = ITEMS.register(
            "extinguisher",
            () -> new ExtinguisherItem(new Item.Properties())
    );

    public static final DeferredItem<Item> UNFORGIVABLE_WAND = ITEMS.register(
            "unforgivable_wand",
            () -> new UnforgivableWandItem(new Item.Properties())
    );

    public static final DeferredItem<Item> WAR_GOD_TOTEM = ITEMS.register(
            "war_god_totem",
            () -> new WarGodTotemItem(new Item.Properties())
    );

}
