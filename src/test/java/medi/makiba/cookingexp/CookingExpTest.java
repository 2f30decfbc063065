/*
 * Tests the cooking experience source against the stubbed Skills API. They cover config loading
 * and its reported problems, smelting and crafting events, and the three Farmer's Delight
 * handlers. Experience sits in a static map keyed by player, and the stub player has identity
 * equality. JUnit 4 builds a new instance for each test, so each test gets a fresh player whose
 * total starts at 0. Building each instance also reloads the valid config through the problems
 * field, so the failing loads in one test leave no other test without a source.
 */
package medi.makiba.cookingexp;

import static medi.makiba.cookingexp.example.CookingExpExample.inject;
import static org.junit.Assert.assertEquals;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.puffish.skillsmod.api.SkillsAPI;

import org.junit.Test;

public class CookingExpTest {
    private final String problems = load("get_food_value", ", experience: 'food_value * 2 + 1'");
    private final ServerPlayer player = new ServerPlayer();

    private static String load(String operation, String experience) {
        new CookingExp(null, null);
        // Gson's parseString is lenient, so the unquoted keys parse. operation becomes the single
        // operation type of food_value, and experience is spliced in as a further property of
        // data.
        return SkillsAPI.loadExperienceSources("[{type: 'puffish_skills:cook_food', data: {variables: {food_value: {operations: [{type: "
                + operation + "}]}}" + experience + "}}]").toString();
    }

    private static ItemStack food(int nutrition, float saturation, int count) {
        return new ItemStack(new Item(new FoodProperties(nutrition, saturation), List.of()), count);
    }

    @Test
    public void loadsCookFoodAndReportsConfigProblems() {
        assertEquals("[]", problems);
        // The message has the format of JsonObject.get for a key that is absent.
        assertEquals("[Problem[message=Missing property `experience`]]", load("get_food_value", ""));
        // The type is reported as written, without the puffish_skills: prefix that Variables.parse
        // adds for the lookup.
        assertEquals("[Problem[message=Unknown operation get_meal]]", load("get_meal", ", experience: 1"));
    }

    @Test
    public void smeltingAndCraftingAddTheCalculatedExperience() {
        var cake = new Item(null, List.of(ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "foods/edible_when_placed"))));
        // Two foods, the tagged cake stack of 3, and a stack of 5 that has neither food nor tags.
        for (var stack : List.of(food(5, 6, 2), food(30, 1, 1), new ItemStack(cake, 3), new ItemStack(new Item(null, List.of()), 5))) {
            CEEvents.onSmeltedFood(new PlayerEvent.ItemSmeltedEvent(player, stack));
        }
        CEEvents.onCraftedFood(new PlayerEvent.ItemCraftedEvent(player, food(6, 1, 1)));
        // Each event earns food_value * 2 + 1, so five events give 2 × (sum of food values) + 5.
        // The terms list one food value per event in firing order, and the foodless untagged
        // stack's value is 0.
        assertEquals(2 * (6 + 10 + 12 + 0 + 3) + 5, SkillsAPI.getExperience(player));
    }

    @Test
    public void farmersDelightJobsAddExperienceForEveryResult() throws Exception {
        inject("CookingPotResultSlotMixin", player, food(8, 1, 1), null);
        // The EMPTY serving goes through the same handler as the real one.
        for (var serving : List.of(food(4, 1, 1), ItemStack.EMPTY)) {
            inject("CookingPotBlockMixin", null, null, null, null, player, null, null, null, serving);
        }
        // Only two awards are counted, so the empty serving adds nothing, not even the + 1.
        assertEquals(9 + 5, SkillsAPI.getExperience(player));
        inject("CuttingBoardBlockEntityMixin", null, player, List.of(food(2, 1, 3), food(4, 1, 1)));
        // The two cutting-board results add 7 and 5 on top of the earlier total.
        assertEquals(9 + 5 + 7 + 5, SkillsAPI.getExperience(player));
    }
}
