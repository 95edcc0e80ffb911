package unnamed

import androidx.compose.runtime.State

/**
 * Immutable Boolean exposed through the State value property.
 */
class BooleanValue(override val value: Boolean) : State<Boolean>
