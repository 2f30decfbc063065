// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;

public record Item(FoodProperties foodProperties, List<TagKey<Item>> tags) {
    /**
     * Ignores both arguments, whereas NeoForge reads the stack's food component.
     */
    public FoodProperties getFoodProperties(ItemStack stack, Player entity) {
        return foodProperties;
    }
}
