/*
 * Treats two values as equivalent when equals holds, so two nulls count as equivalent.
 */
package unnamed

object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b

    override fun toString(): String = "StructuralEqualityPolicy"
}
