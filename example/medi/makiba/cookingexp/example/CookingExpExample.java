// Does the host's part: NeoForge, Skills, the game and Mixin.
package medi.makiba.cookingexp.example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import medi.makiba.cookingexp.CEEvents;
import medi.makiba.cookingexp.CookingExp;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.puffish.skillsmod.api.SkillsAPI;

/**
 * Drives the cooking experience source outside the game. It loads a sources config, then fires
 * smelting, crafting and the three Farmer's Delight handlers for one player, printing the total
 * after each step.
 */
public class CookingExpExample {
    /**
     * One shared player, so each printed figure is cumulative rather than that step's own award.
     */
    private static final ServerPlayer PLAYER = new ServerPlayer();

    public static void main(String[] args) throws Exception {
        new CookingExp(null, null);
        // args[0] must name a JSON file. Problems are only printed, so a bad config still lets
        // every step run.
        SkillsAPI.loadExperienceSources(Files.readString(Path.of(args[0]))).forEach(problem -> System.out.println(problem.message()));
        var bread = new ItemStack(new Item(new FoodProperties(5, 6f), List.of()), 2);
        // A foodless item whose only trait is the c:foods/edible_when_placed tag, which
        // ItemStack.is can match.
        var cake = new ItemStack(new Item(null, List.of(ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "foods/edible_when_placed")))), 1);
        CEEvents.onSmeltedFood(new PlayerEvent.ItemSmeltedEvent(PLAYER, bread));
        print("smelting");
        CEEvents.onCraftedFood(new PlayerEvent.ItemCraftedEvent(PLAYER, cake));
        print("crafting");
        // inject passes these by position, so their count and order must match the handler's
        // parameters.
        inject("CookingPotResultSlotMixin", PLAYER, bread, null);
        print("taking from the pot");
        inject("CookingPotBlockMixin", null, null, null, null, PLAYER, null, null, null, cake);
        print("serving from the pot");
        inject("CuttingBoardBlockEntityMixin", null, PLAYER, List.of(bread, cake));
        print("cutting board");
    }

    private static void print(String job) {
        System.out.println(job + ": " + SkillsAPI.getExperience(PLAYER));
    }

    /**
     * Calls each non-synthetic declared method of the named class with the same arguments. Each
     * call gets a fresh instance from the public no-argument constructor.
     */
    public static void inject(String mixin, Object... arguments) throws Exception {
        var mixinClass = Class.forName("medi.makiba.cookingexp.mixin.farmersdelight." + mixin);
        for (var handler : mixinClass.getDeclaredMethods()) {
            // Skips synthetic methods, such as lambda bodies.
            if (!handler.isSynthetic()) {
                // Lets private handlers be invoked.
                handler.setAccessible(true);
                // An exception from the handler arrives wrapped in InvocationTargetException,
                // which main passes on.
                handler.invoke(mixinClass.getConstructor().newInstance(), arguments);
            }
        }
    }
}
