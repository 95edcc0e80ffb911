/*
 * Exposes a Callable as an expression function registered under the fixed name
 * internal.appMetadata; evaluation ignores its arguments, wraps the callable's result, and yields
 * UNDEFINED when the call throws.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class CallableFunction extends FunctionBase {
    public final Callable callable;

    public CallableFunction(String str, Callable callable) {
        super("internal.appMetadata");
        this.callable = callable;
    }

    @Override
    public final ValueObject evaluate(EvaluationContext evaluationContext, List list) {
        try {
            return ValueWrapper.wrap(this.callable.call());
        } catch (Exception unused) {
            return ValueObject.UNDEFINED;
        }
    }
}
