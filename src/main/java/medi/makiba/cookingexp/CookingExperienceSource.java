/*
 * Defines the cook_food experience source for the skills mod: register hands a parser to
 * SkillsAPI, the parser builds a Calculation from the JSON config, and getValue scores a cooked
 * item stack and feeds that score, with the player, into the calculation. The static block sets up
 * the two operations a config expression can use, get_player and get_food_value, which read fields
 * of the Data record passed to the calculation. The event and mixin handlers reach getValue
 * through SkillsAPI.updateExperienceSources.
 */
package medi.makiba.cookingexp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.puffish.skillsmod.SkillsMod;
import net.puffish.skillsmod.api.SkillsAPI;
import net.puffish.skillsmod.api.calculation.Calculation;
import net.puffish.skillsmod.api.calculation.Variables;
import net.puffish.skillsmod.api.calculation.operation.OperationFactory;
import net.puffish.skillsmod.api.calculation.prototype.BuiltinPrototypes;
import net.puffish.skillsmod.api.calculation.prototype.Prototype;
import net.puffish.skillsmod.api.experience.source.ExperienceSource;
import net.puffish.skillsmod.api.experience.source.ExperienceSourceConfigContext;
import net.puffish.skillsmod.api.experience.source.ExperienceSourceDisposeContext;
import net.puffish.skillsmod.api.json.JsonElement;
import net.puffish.skillsmod.api.json.JsonObject;
import net.puffish.skillsmod.api.util.Problem;
import net.puffish.skillsmod.api.util.Result;
import net.puffish.skillsmod.util.LegacyUtils;

public class CookingExperienceSource implements ExperienceSource {

    private static final ResourceLocation ID = SkillsMod.createIdentifier("cook_food");
    private static final Prototype<Data> PROTOTYPE = Prototype.create(ID);
    /**
     * Tag c:foods/edible_when_placed, used by evaluate to score items that carry no food
     * properties.
     */
    private static TagKey<Item> placeables;

    static {
        // Lets config expressions read the player from Data as a player value.
        PROTOTYPE.registerOperation(
                SkillsMod.createIdentifier("get_player"),
                BuiltinPrototypes.PLAYER,
                OperationFactory.create(Data::player)
        );
        // Lets config expressions read the precomputed food score from Data as a number.
        PROTOTYPE.registerOperation(
                SkillsMod.createIdentifier("get_food_value"),
                BuiltinPrototypes.NUMBER,
                OperationFactory.create(data -> (double) data.foodValue)
        );

        placeables = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "foods/edible_when_placed"));
    }

    private final Calculation<Data> calculation;

    private CookingExperienceSource(Calculation<Data> calculation) {
        this.calculation = calculation;
    }

    public static void register() {
        SkillsAPI.registerExperienceSource(ID, CookingExperienceSource::parse);
    }

    private static Result<CookingExperienceSource, Problem> parse(ExperienceSourceConfigContext context) {
        return context.getData()
                .andThen(JsonElement::getAsObject)
                .andThen(LegacyUtils.wrapNoUnused(dataJson -> parse(dataJson, context), context));
    }

    /**
     * Collects every problem instead of stopping at the first, so a bad variables block and a bad
     * experience entry are reported together. A missing variables entry, or one that fails to
     * parse, falls back to an empty variable set; the experience entry is required.
     */
    private static Result<CookingExperienceSource, Problem> parse(JsonObject rootObject, ExperienceSourceConfigContext context) {
        List<Problem> problems = new ArrayList<>();

        var variables = rootObject.get("variables")
                .getSuccess()
                .flatMap(element -> Variables.parse(element, PROTOTYPE, context).ifFailure(problems::add).getSuccess())
                .orElseGet(() -> Variables.create(Map.of()));

        var optCalculation = rootObject.get("experience")
                .andThen(element -> Calculation.parse(element, variables, context))
                .ifFailure(problems::add)
                .getSuccess();

        // problems is empty only when the experience calculation parsed, so orElseThrow finds a
        // value here.
        if (problems.isEmpty()) {
            return Result.success(new CookingExperienceSource(optCalculation.orElseThrow()));
        } else {
            return Result.failure(Problem.combine(problems));
        }
    }

    @Override
    public void dispose(ExperienceSourceDisposeContext context) {

    }

    /**
     * Returns a whole-number score that is always multiplied by the stack count, so a stack of
     * zero items scores 0 on every path.
     */
    public int evaluate(ItemStack resultItemStack) {
        FoodProperties foodProperties = resultItemStack.getItem().getFoodProperties(resultItemStack, null);
        if (foodProperties == null) {
            int count = resultItemStack.getCount();

            if (resultItemStack.is(placeables)) {
                // Placeable foods have no food properties; count each item as a fixed value of 4
                return 4 * count;
            } else {
                return 0;
            }

        }
        int nutrition = foodProperties.nutrition();
        int saturation = (int) foodProperties.saturation();
        // Takes the larger of nutrition and truncated saturation, clamps it to 0..20, halves it
        // with integer division, then multiplies by count: nutrition 6 and saturation 7.2 give
        // max(6, 7) = 7, 7 / 2 = 3, and a stack of 2 scores 6.
        return Math.max(0, Math.min(20, Math.max(nutrition, saturation))) / 2 * resultItemStack.getCount();
    }

    public int getValue(ServerPlayer player, ItemStack foodItemStack) {
        // The score reaches the config expression through get_food_value, and the calculation's
        // result is cast to int.
        return (int) calculation.evaluate(new Data(player, evaluate(foodItemStack)));
    }

    /**
     * Carries the player and the precomputed food score into a single calculation run.
     */
    private record Data(ServerPlayer player, int foodValue) {
    }
}
