package com.dranero.android.beesdsm.components.hexadsm.navbottombar.attrs

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/**
 * The bottom navigation bar's look for a selected tab (ON) and the others (OFF): the bar's
 * elevation, height and fill, its top divider, the selected tab's stroke and the icon colour.
 */
enum class Active(
    @DimenRes val elevation: Int,
    @DimenRes val containerHeight: Int,
    @ColorRes val containerBackgroundColor: Int,
    @DimenRes val dividerSize: Int,
    @ColorRes val dividerColor: Int,
    @DimenRes val strokeHeight: Int,
    @ColorRes val strokeColor: Int,
    @ColorRes val iconColor: Int,
) {
    ON(
        R.dimen.bz_elevation_4, R.dimen.bz_space_14, R.color.bz_color_neutral_0,
        R.dimen.bz_border_hairline, R.color.bz_color_neutral_20,
        R.dimen.bz_border_thick, R.color.bz_color_neutral_100,
        R.color.bz_color_interface_label_primary,
    ),
    OFF(
        R.dimen.bz_elevation_4, R.dimen.bz_space_14, R.color.bz_color_neutral_0,
        R.dimen.bz_border_hairline, R.color.bz_color_neutral_20,
        R.dimen.bz_border_none, R.color.bz_color_neutral_0,
        R.color.bz_color_interface_label_secondary,
    ),
}
