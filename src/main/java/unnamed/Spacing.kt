package unnamed

import androidx.compose.ui.unit.dp

/**
 * Shared base spacing unit of 8dp.
 */
object Spacing {
    val spacing = 8.dp

    /** The hub sections' spacings, as dimension resources. */
    val carouselSpacing = com.dranero.android.rewards.R.dimen.rewards_carousel_spacing
    val sectionSpacing = com.dranero.android.rewards.R.dimen.rewards_section_spacing
    val errorTopSpacing = com.dranero.android.rewards.R.dimen.rewards_error_top_spacing
}
