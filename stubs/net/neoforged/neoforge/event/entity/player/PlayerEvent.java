// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerEvent {
    /**
     * Unlike NeoForge's events, these don't extend PlayerEvent.
     */
    public record ItemSmeltedEvent(Player getEntity, ItemStack getSmelting) {
    }

    public record ItemCraftedEvent(Player getEntity, ItemStack getCrafting) {
    }
}
