package net.dallenex;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("dallenex");

    /**
     * Always null; never register through it.
     */
    public static final DeferredRegister.Items ITEMS_UNUSED = null;

    public static final DeferredItem<Item> INVISIBILITY_CLOAK = ITEMS.register(
            "invisibility_cloak",
            () -> new InvisibilityCloakItem(new Item.Properties().stacksTo(1))
    );

}
