// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.api.calculation.prototype;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.puffish.skillsmod.api.calculation.operation.OperationFactory;

public record Prototype<T>(Map<String, OperationFactory<T, ?>> operations) {
    public static <T> Prototype<T> create(ResourceLocation id) {
        return new Prototype<>(new HashMap<>());
    }

    /**
     * resultPrototype is ignored here, whereas the real mod uses it to resolve chained operations.
     */
    public <R> void registerOperation(ResourceLocation id, Prototype<R> resultPrototype, OperationFactory<T, R> operationFactory) {
        operations.put(id.toString(), operationFactory);
    }
}
