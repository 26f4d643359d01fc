/*
 * Attaches the item and effect registers to the mod bus it is given and subscribes one
 * ShieldPotionHandler to the game-wide NeoForge bus.
 */
package net.dallenex;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod("dallenex")
public class DallenexMod {

    public DallenexMod(IEventBus modEventBus) {
        ModItems.ITEMS.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
        NeoForge.EVENT_BUS.register(new ShieldPotionHandler());
    }
}
