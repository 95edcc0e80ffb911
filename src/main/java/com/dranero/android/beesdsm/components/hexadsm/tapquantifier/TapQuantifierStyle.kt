package com.dranero.android.beesdsm.components.hexadsm.tapquantifier

import androidx.compose.ui.unit.Dp
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs.Size

/** A tap quantifier's size (SMALL when null) and, optionally, a minimum width other than the size's. */
data class TapQuantifierStyle(
    val size: Size? = Size.SMALL,
    val width: Dp? = null,
)
