/*
 * Declares an empty generic class whose second type parameter must extend the first.
 */
package unnamed

internal class BoundedType<R, T : R>
