package com.dranero.android.beesdsm.components.hexadsm.row

import androidx.annotation.DimenRes

/** A row's alignment, arrangement and, optionally, the space between its children. */
data class Parameters(
    val verticalAlignment: VerticalAlignment = VerticalAlignment.TOP,
    val horizontalArrangement: HorizontalArrangement = HorizontalArrangement.START,
    @DimenRes val spacing: Int? = null,
)
