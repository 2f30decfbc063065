// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.api.experience.source;

import net.puffish.skillsmod.api.json.JsonElement;
import net.puffish.skillsmod.api.util.Problem;
import net.puffish.skillsmod.api.util.Result;

public interface ExperienceSourceConfigContext {
    Result<JsonElement, Problem> getData();
}
