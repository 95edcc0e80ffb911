/*
 * Callback that writes the given boolean into a shared Compose state, so everything reading it
 * recomposes.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import androidx.compose.runtime.MutableState

class HideFieldsSetter(private val hideFields: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isHidden: Boolean) {
        hideFields.value = isHidden
    }
}
