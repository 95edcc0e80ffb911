/*
 * Extensions on t86 that check whether N0() is a ue2 whose D0() returns true.
 */
package unnamed

internal fun t86.asRetryableError(): ue2? =
    (N0() as? ue2)?.takeIf { it.D0() }

internal val t86.isRetryableError: Boolean
    get() = (N0() as? ue2)?.D0() ?: false
