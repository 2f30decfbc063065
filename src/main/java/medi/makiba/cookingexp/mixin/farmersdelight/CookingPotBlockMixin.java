/*
 * Awards cooking experience when a player serves a meal from a Farmer's Delight cooking pot by
 * using an item on it. The hook runs inside CookingPotBlock.useItemOn right after the result of
 * useHeldItemOnMeal is stored, reads that stored serving stack from the method's locals and passes
 * it to the player's CookingExperienceSource instances.
 */
package medi.makiba.cookingexp.mixin.farmersdelight;

import com.llamalad7.mixinextras.sugar.Local;

import medi.makiba.cookingexp.CookingExperienceSource;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.puffish.skillsmod.api.SkillsAPI;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vectorwing.farmersdelight.common.block.CookingPotBlock;

@Mixin(CookingPotBlock.class)
public class CookingPotBlockMixin {

    /**
     * INVOKE_ASSIGN fires once the call has returned and its value is in a local; ordinal 1 picks
     * the second ItemStack local, relied on here as the serving stack, with heldStack as the
     * first.
     */
    @Inject(method = "useItemOn", at = @At(value = "INVOKE_ASSIGN", target = "Lvectorwing/farmersdelight/common/block/entity/CookingPotBlockEntity;useHeldItemOnMeal(Lnet/minecraft/world/item/ItemStack;)Lnet/minecraft/world/item/ItemStack;"))
    private void onUseItemOn(ItemStack heldStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result, CallbackInfoReturnable<?> cir,
                             @Local(ordinal = 1) ItemStack servingStack) {
        // The check compares by reference against the shared EMPTY instance, so that stack gives
        // no experience; non-server players are skipped as well.
        if (player instanceof ServerPlayer serverPlayer && servingStack != ItemStack.EMPTY) {
            SkillsAPI.updateExperienceSources(serverPlayer, CookingExperienceSource.class,
                    experienceSource -> experienceSource.getValue(serverPlayer, servingStack));
        }
    }
}
