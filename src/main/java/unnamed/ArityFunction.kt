/*
 * Adds a read-only integer arity property to the FunctionBase contract.
 */
package unnamed

interface ArityFunction<R> : FunctionBase<R> {
    val arity: Int
}
