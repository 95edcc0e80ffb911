package com.dranero.android.beesdsm.beescustomerdsm.components.partnericon

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.EmptyStateDefaults

/**
 * Only image is required. Without a shadowElevation the icon draws no shadow, and emptyState is
 * passed to the empty-state image as text.
 */
data class PartnerIconProps(
    val image: String,
    val emptyState: Int = EmptyStateDefaults.Default,
    val shadowElevation: Dp = 0.dp
)
