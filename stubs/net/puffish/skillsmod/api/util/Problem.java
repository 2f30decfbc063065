// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.api.util;

import java.util.List;

public record Problem(String message) {
    public static Problem combine(List<Problem> problems) {
        return new Problem(String.join("\n", problems.stream().map(Problem::message).toList()));
    }
}
