package unnamed

internal val rehashMarker = Marker("REHASH")
/**
 * Declared Nothing, so it can stand in any expression, and it always throws.
 */
internal fun notImplemented(): Nothing = throwNotImplemented()
internal fun box(value: Any?): BoxedValue = toBoxed(value)

private val NULL_VALUE = BoxedValue(null)
private val TRUE_VALUE = BoxedValue(true)

// null and true share preallocated boxes; any other value gets its own
private fun toBoxed(any: Any?): BoxedValue = when (any) {
    null -> NULL_VALUE
    true -> TRUE_VALUE
    else -> BoxedValue(any)
}

private fun throwNotImplemented(): Nothing {
    throw UnsupportedOperationException("not implemented")
}
