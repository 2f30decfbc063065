// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.api;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.puffish.skillsmod.api.experience.source.ExperienceSourceConfigContext;
import net.puffish.skillsmod.api.json.JsonObject;
import net.puffish.skillsmod.api.util.Problem;
import net.puffish.skillsmod.api.util.Result;

public class SkillsAPI {
    private static final Map<String, Function<ExperienceSourceConfigContext, Result<?, Problem>>> FACTORIES = new HashMap<>();
    private static final List<Object> SOURCES = new ArrayList<>();
    private static final Map<ServerPlayer, Integer> EXPERIENCE = new HashMap<>();

    public static void registerExperienceSource(ResourceLocation id, Function<ExperienceSourceConfigContext, Result<?, Problem>> factory) {
        FACTORIES.put(id.toString(), factory);
    }

    public static List<Problem> loadExperienceSources(String json) {
        List<Problem> problems = new ArrayList<>();
        SOURCES.clear();
        for (var element : JsonParser.parseString(json).getAsJsonArray()) {
            var source = new JsonObject(element.getAsJsonObject());
            String type = source.json().get("type").getAsString();
            FACTORIES.getOrDefault(type, context -> Result.failure(new Problem("Unknown experience source " + type)))
                    .apply(() -> source.get("data")).ifFailure(problems::add).getSuccess().ifPresent(SOURCES::add);
        }
        return problems;
    }

    public static <T> void updateExperienceSources(ServerPlayer player, Class<T> type, Function<T, Integer> function) {
        // Adds everything to one total per player, whereas the real mod credits each skill
        // category's own experience.
        SOURCES.stream().filter(type::isInstance).forEach(source -> EXPERIENCE.merge(player, function.apply(type.cast(source)), Integer::sum));
    }

    public static int getExperience(ServerPlayer player) {
        return EXPERIENCE.getOrDefault(player, 0);
    }
}
