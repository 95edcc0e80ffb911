/*
 * Pairs each carousel theme with color resource IDs for its active and inactive indicators, and
 * each theme has its own resources.
 */
package com.dranero.android.browsecommons.compose.carouselcomponent

import com.dranero.android.browsecommons.R

enum class Theme(val active: Int, val inactive: Int) {
    DARK(
        inactive = R.color.carousel_indicator_dark_inactive,
        active = R.color.carousel_indicator_dark_active
    ),
    LIGHT(
        inactive = R.color.carousel_indicator_light_inactive,
        active = R.color.carousel_indicator_light_active
    )
}
