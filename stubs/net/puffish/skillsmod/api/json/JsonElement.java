// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.api.json;

import net.puffish.skillsmod.api.util.Problem;
import net.puffish.skillsmod.api.util.Result;

public record JsonElement(com.google.gson.JsonElement json) {
    public Result<JsonObject, Problem> getAsObject() {
        return json.isJsonObject() ? Result.success(new JsonObject(json.getAsJsonObject())) : Result.failure(new Problem("Expected an object"));
    }
}
