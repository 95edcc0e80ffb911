package com.dranero.android.beesdsm.beescustomerdsm.components.partnericon

import com.dranero.android.beesdsm.R

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only image is required. Without a shadowElevation the icon draws no shadow, and emptyState is
 * passed to the empty-state image as text. Without a cornerRadius the icon is square.
 */
data class PartnerIconProps(
    val image: String,
    val emptyState: Int = R.drawable.ic_generic,
    val shadowElevation: Dp = 0.dp,
    val cornerRadius: Dp = 0.dp
) {
    /**
     * A store's icon as a list draws it: its thumbnail, which a store may lack (the empty state
     * then shows), with rounded corners and an elevation, none when null.
     */
    constructor(image: String?, emptyState: Int, cornerRadius: Dp, shadowElevation: Dp?) :
        this(image.orEmpty(), emptyState, shadowElevation ?: 0.dp, cornerRadius)
}
