/*
 * Enabled flags for a minus control, an input field and a plus control.
 */
package unnamed

data class InputState(val minusEnabled: Boolean, val inputEnabled: Boolean, val plusEnabled: Boolean)
