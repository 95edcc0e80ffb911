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
    val titleBottomSpacing = com.dranero.android.rewards.R.dimen.rewards_title_bottom_spacing
    val carouselItemSpacing = com.dranero.android.rewards.R.dimen.rewards_carousel_item_spacing

    /** The redeem carousel's spacings: between and around its cards, its blocks, a card's texts. */
    val regular = com.dranero.android.rewards.R.dimen.rewards_spacing_regular
    val contentSpacing = com.dranero.android.rewards.R.dimen.rewards_content_spacing
    val textSpacing = com.dranero.android.rewards.R.dimen.rewards_text_spacing

    /** The filter sheet's rows: around a filter's title, chevron and badge. */
    val itemSpacing = com.dranero.android.rewards.R.dimen.rewards_filter_item_spacing
    val badgeSpacing = com.dranero.android.rewards.R.dimen.rewards_filter_badge_spacing
}
