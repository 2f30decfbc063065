// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.api.calculation.operation;

import java.util.function.Function;

public interface OperationFactory<T, R> extends Function<T, R> {
    static <T, R> OperationFactory<T, R> create(Function<T, R> function) {
        return function::apply;
    }
}
