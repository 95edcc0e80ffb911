/*
 * An expression function named unmonitored whose evaluation ignores its arguments and returns the
 * function object itself.
 */
package unnamed;

import java.util.List;

public final class UnmonitoredFunction extends FunctionBase {
    public UnmonitoredFunction(ConfigHolder configHolder, String str) {
        super("unmonitored");
    }

    @Override
    public final ValueObject evaluate(EvaluationContext evaluationContext, List list) {
        return this;
    }
}
