// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.tags.TagKey;

public record ItemStack(Item getItem, int getCount) {
    public static final ItemStack EMPTY = new ItemStack(new Item(null, List.of()), 0);

    public boolean is(TagKey<Item> tag) {
        return getItem.tags().contains(tag);
    }
}
