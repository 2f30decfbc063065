// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.api.json;

import net.puffish.skillsmod.api.util.Problem;
import net.puffish.skillsmod.api.util.Result;

public record JsonObject(com.google.gson.JsonObject json) {
    public Result<JsonElement, Problem> get(String key) {
        return json.has(key) ? Result.success(new JsonElement(json.get(key))) : Result.failure(new Problem("Missing property `" + key + "`"));
    }
}
