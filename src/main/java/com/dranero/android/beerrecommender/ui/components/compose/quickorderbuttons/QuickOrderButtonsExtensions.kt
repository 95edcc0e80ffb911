/*
 * Picks the row arrangement and button width from one flag, which QuickOrderButtons passes as its
 * regulars-banner visibility.
 */
package com.dranero.android.beerrecommender.ui.components.compose.quickorderbuttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beerrecommender.R
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth

/**
 * True packs the children at the start with no gap; false spaces them by bz_space_4.
 */
@Composable
fun getArrangement(hasTwoButtons: Boolean) : Arrangement.Horizontal {
    return if (hasTwoButtons){
        Arrangement.Start
    } else {
        Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_4))
    }
}

fun getButtonWidth(hasTwoButtons: Boolean) : ButtonWidth {
    return if (hasTwoButtons) {
        ButtonWidth.CONTAINED
    } else {
        ButtonWidth.CUSTOM
    }
}
