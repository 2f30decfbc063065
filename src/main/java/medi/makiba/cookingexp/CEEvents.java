/*
 * Awards cooking experience when a player takes a smelted or crafted item: each handler, found on
 * the game event bus through the class annotation, hands the result stack to SkillsAPI, which
 * calls getValue on the player's CookingExperienceSource instances to get the amount to add.
 */
package medi.makiba.cookingexp;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.puffish.skillsmod.api.SkillsAPI;

@EventBusSubscriber(modid = CookingExp.MODID)
public class CEEvents {
    @SubscribeEvent
    public static void onSmeltedFood(PlayerEvent.ItemSmeltedEvent event) {
        // Only server players get experience; any other player instance, such as a client-side
        // one, is skipped without effect.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            ItemStack smeltedStack = event.getSmelting();
            SkillsAPI.updateExperienceSources(serverPlayer, CookingExperienceSource.class,
                    experienceSource -> experienceSource.getValue(serverPlayer, smeltedStack));
        }
    }

    @SubscribeEvent
    public static void onCraftedFood(PlayerEvent.ItemCraftedEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            ItemStack craftedStack = event.getCrafting();
            SkillsAPI.updateExperienceSources(serverPlayer, CookingExperienceSource.class,
                    experienceSource -> experienceSource.getValue(serverPlayer, craftedStack));
        }
    }
}
