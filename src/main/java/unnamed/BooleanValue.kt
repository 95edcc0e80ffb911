package unnamed

/**
 * Immutable Boolean exposed through the ValueHolder2 value property.
 */
class BooleanValue(override val value: Boolean) : ValueHolder2<Boolean>
