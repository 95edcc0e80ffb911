package unnamed

import androidx.compose.ui.unit.Dp

/**
 * What the home hands the partner sellers' section: its heading, the text under it and the size
 * of the section's store images.
 */
data class PartnerSellerParams(
    val partnerHeaderText: String,
    val partnerBodyText: String,
    val imageSize: Dp
)
