// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.api.calculation;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.puffish.skillsmod.api.json.JsonElement;
import net.puffish.skillsmod.api.util.Problem;
import net.puffish.skillsmod.api.util.Result;

public record Calculation<T>(Expression expression, Variables<T> variables) {
    public static <T> Result<Calculation<T>, Problem> parse(JsonElement element, Variables<T> variables, Object context) {
        try {
            return Result.success(new Calculation<>(new ExpressionBuilder(element.json().getAsString()).variables(variables.operations().keySet()).build(), variables));
        } catch (RuntimeException e) {
            return Result.failure(new Problem(e.getMessage()));
        }
    }

    public double evaluate(T data) {
        variables.operations().forEach((name, operation) -> expression.setVariable(name, (Double) operation.apply(data)));
        return expression.evaluate();
    }
}
