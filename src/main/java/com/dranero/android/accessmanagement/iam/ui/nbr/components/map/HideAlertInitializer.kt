/*
 * Creates a new Compose state holding false on each call, used as a starting flag value.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object HideAlertInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
