/*
 * Both helpers throw IllegalStateException unconditionally for unsupported beyond-bounds layout,
 * and throwBeyondBounds just calls failBeyondBounds.
 */
package unnamed

internal fun throwBeyondBounds(): Nothing {
    failBeyondBounds()
}

internal fun failBeyondBounds(): Nothing {
    throw IllegalStateException(
        "Lazy list does not support beyond bounds layout for the specified direction"
    )
}
