package com.dranero.android.beesdsm.components.hexadsm.row

import androidx.compose.ui.Alignment

/** Where a row places its children across its height. */
enum class VerticalAlignment(val value: Alignment.Vertical) {
    TOP(Alignment.Top),
    CENTER(Alignment.CenterVertically),
    BOTTOM(Alignment.Bottom),
}
