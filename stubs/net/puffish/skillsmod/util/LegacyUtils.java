// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.util;

import java.util.function.Function;

public class LegacyUtils {
    public static <T, R> Function<T, R> wrapNoUnused(Function<T, R> parser, Object context) {
        return parser;
    }
}
