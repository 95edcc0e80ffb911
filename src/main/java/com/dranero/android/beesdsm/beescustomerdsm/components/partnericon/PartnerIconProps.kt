package com.dranero.android.beesdsm.beescustomerdsm.components.partnericon

import com.dranero.android.beesdsm.R

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only image is required. Without a shadowElevation the icon draws no shadow, and emptyState is
 * passed to the empty-state image as text.
 */
data class PartnerIconProps(
    val image: String,
    val emptyState: Int = R.drawable.ic_generic,
    val shadowElevation: Dp = 0.dp
)
