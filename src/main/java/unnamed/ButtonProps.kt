/*
 * Holds a button's display state together with its text resource identifier.
 */
package unnamed

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State

data class ButtonProps(
    val state: State,
    val textRes: Int
)
