/*
 * Hosts the DSM checkbox in a classic View hierarchy. Its state, option and listener are Compose
 * state, so changes through the setters redraw Content. User toggles only reach the registered
 * listener; the wrapper's own state changes only through setCheckbox.
 */
package com.dranero.android.checkout.wrapper

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxOption
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxState
import com.dranero.android.beesdsm.components.hexadsm.checkbox.compose.DSMCheckbox

class DsmCheckboxWrapper(context: Context) : AbstractComposeView(context) {
    interface OnCheckedChangeListener {
        fun onCheckedChanged(option : DSMCheckBoxOption, newValue: Boolean)
    }
    /**
     * Starts from the default DSMCheckBoxState until setCheckbox replaces it.
     */
    private var state by mutableStateOf(DSMCheckBoxState())
    private var option by mutableStateOf(DSMCheckBoxOption())
    /**
     * While null, toggles from DSMCheckbox are dropped.
     */
    private var onCheckedChangeListener by mutableStateOf<OnCheckedChangeListener?>(null)

    @Composable
    override fun Content() {
        DSMCheckbox(
            state = state,
            option = option,
            onCheckedChange = { option, newValue ->
                onCheckedChangeListener?.onCheckedChanged(option, newValue)
            }
        )
    }

    /**
     * Returns the current state snapshot, which a user toggle does not change.
     */
    fun getCheckboxState() = state

    fun setCheckbox(checked: Boolean) {
        // copy keeps the other state fields. Assigning a new object triggers recomposition, and
        // the listener is not called.
        state = state.copy(checked = checked)
    }

    fun setOnChangeListener(checkboxListener: OnCheckedChangeListener) {
        onCheckedChangeListener = checkboxListener
    }
}
