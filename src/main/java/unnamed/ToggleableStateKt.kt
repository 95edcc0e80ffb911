/*
 * Converts a Boolean into a two-state Compose toggle state.
 */
package unnamed

import androidx.compose.ui.state.ToggleableState

/**
 * True gives On and false gives Off, never Indeterminate.
 */
internal fun Boolean.toToggleableState() = if (this) ToggleableState.On else ToggleableState.Off
