/*
 * Holds the weights and horizontal arrangement DialogButtons uses; the 0.5 defaults cap each
 * button at half the row.
 */
package com.dranero.android.beesdsm.components.hexadsm.dialog.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Immutable

@Immutable
data class DialogButtonsStyle(
    val firstButtonWeight: Float = 0.5f,
    val secondButtonWeight: Float = 0.5f,
    val buttonsArrangement: Arrangement.Horizontal = Arrangement.End,
)
