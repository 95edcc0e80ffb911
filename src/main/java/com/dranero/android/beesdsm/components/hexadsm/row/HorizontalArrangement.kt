package com.dranero.android.beesdsm.components.hexadsm.row

import androidx.compose.foundation.layout.Arrangement

/** How a row spreads its children along its width. */
enum class HorizontalArrangement(val value: Arrangement.Horizontal) {
    START(Arrangement.Start),
    END(Arrangement.End),
    CENTER(Arrangement.Center),
    SPACEBETWEEN(Arrangement.SpaceBetween),
    SPACEEVENLY(Arrangement.SpaceEvenly),
    SPACEAROUND(Arrangement.SpaceAround),
}
