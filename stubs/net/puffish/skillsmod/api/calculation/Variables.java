// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.api.calculation;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.puffish.skillsmod.api.calculation.prototype.Prototype;
import net.puffish.skillsmod.api.json.JsonElement;
import net.puffish.skillsmod.api.util.Problem;
import net.puffish.skillsmod.api.util.Result;

public record Variables<T>(Map<String, Function<T, ?>> operations) {
    public static <T> Variables<T> create(Map<String, Function<T, ?>> operations) {
        return new Variables<>(operations);
    }

    public static <T> Result<Variables<T>, Problem> parse(JsonElement element, Prototype<T> prototype, Object context) {
        Map<String, Function<T, ?>> operations = new HashMap<>();
        for (var entry : element.json().getAsJsonObject().entrySet()) {
            // Reads only the first listed operation, whereas the real mod chains every operation
            // in the array.
            String type = entry.getValue().getAsJsonObject().getAsJsonArray("operations").get(0).getAsJsonObject().get("type").getAsString();
            var operation = prototype.operations().get(type.contains(":") ? type : "puffish_skills:" + type);
            if (operation == null) {
                return Result.failure(new Problem("Unknown operation " + type));
            }
            operations.put(entry.getKey(), operation);
        }
        return Result.success(create(operations));
    }
}
