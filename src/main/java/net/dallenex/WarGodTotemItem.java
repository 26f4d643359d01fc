/*
 * Declares the war god totem item, whose stack size is capped at one.
 */
package net.dallenex;

import net.minecraft.world.item.Item;

public class WarGodTotemItem extends Item {

    public WarGodTotemItem(Properties properties) {
        super(properties.stacksTo(1));
    }
}
