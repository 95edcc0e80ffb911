/*
 * Sealed, covariant base type whose subclasses must be declared in this package and module.
 */
package unnamed

public sealed class DefaultArgsBase<out T>
