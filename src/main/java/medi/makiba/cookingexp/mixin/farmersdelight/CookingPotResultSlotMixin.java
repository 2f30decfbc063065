/*
 * Awards cooking experience when a player takes a meal out of a Farmer's Delight cooking pot's
 * result slot, passing the taken stack to the player's CookingExperienceSource instances.
 */
package medi.makiba.cookingexp.mixin.farmersdelight;

import medi.makiba.cookingexp.CookingExperienceSource;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.puffish.skillsmod.api.SkillsAPI;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vectorwing.farmersdelight.common.block.entity.container.CookingPotResultSlot;

@Mixin(CookingPotResultSlot.class)
public class CookingPotResultSlotMixin {
    /**
     * Injected at HEAD, so the stack is scored before the body of the slot's own onTake runs.
     */
    @Inject(method = "onTake", at = @At("HEAD"))
    private void onOnTake(Player thePlayer, ItemStack stack, CallbackInfo ci) {
        if (thePlayer instanceof ServerPlayer serverPlayer) {
            SkillsAPI.updateExperienceSources(serverPlayer, CookingExperienceSource.class,
                    experienceSource -> experienceSource.getValue(serverPlayer, stack));
        }
    }
}
