/*
 * Awards cooking experience for items produced on a Farmer's Delight cutting board. The hook sits
 * inside a lambda in processStoredItemUsingTool, just before that lambda starts iterating its
 * results list, and captures the player and the results list from its locals.
 */
package medi.makiba.cookingexp.mixin.farmersdelight;

import com.llamalad7.mixinextras.sugar.Local;

import java.util.List;

import medi.makiba.cookingexp.CookingExperienceSource;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.puffish.skillsmod.api.SkillsAPI;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vectorwing.farmersdelight.common.block.entity.CuttingBoardBlockEntity;

@Mixin(CuttingBoardBlockEntity.class)
public class CuttingBoardBlockEntityMixin {
    @Inject(method = "lambda$processStoredItemUsingTool$2", at = @At(value = "INVOKE", target = "Ljava/util/List;iterator()Ljava/util/Iterator;"))
    private void onProcessStoredItemUsingTool(CallbackInfo ci, @Local Player player, @Local List<ItemStack> results) {
        if (player instanceof ServerPlayer serverPlayer) {
            // Each result stack is scored and sent as its own update, so experience is added once
            // per stack rather than once per cut.
            for (ItemStack stack : results) {
                SkillsAPI.updateExperienceSources(serverPlayer, CookingExperienceSource.class,
                        experienceSource -> experienceSource.getValue(serverPlayer, stack));
            }
        }
    }
}
