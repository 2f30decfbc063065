// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.api.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public record Result<S, F>(S success, F failure) {
    public static <S, F> Result<S, F> success(S success) {
        return new Result<>(success, null);
    }

    public static <S, F> Result<S, F> failure(F failure) {
        return new Result<>(null, failure);
    }

    public <T> Result<T, F> andThen(Function<S, Result<T, F>> function) {
        return failure == null ? function.apply(success) : failure(failure);
    }

    public Result<S, F> ifFailure(Consumer<F> consumer) {
        Optional.ofNullable(failure).ifPresent(consumer);
        return this;
    }

    public Optional<S> getSuccess() {
        return Optional.ofNullable(success);
    }
}
