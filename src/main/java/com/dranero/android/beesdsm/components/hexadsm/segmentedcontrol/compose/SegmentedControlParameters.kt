package com.dranero.android.beesdsm.components.hexadsm.segmentedcontrol.compose

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/** The colours of the row, the selected segment and their texts, and the text size. */
data class SegmentedControlParameters(
    @ColorRes val backgroundColorRes: Int = R.color.bz_color_neutral_20,
    @ColorRes val selectedBackgroundColorRes: Int = R.color.bz_color_neutral_100,
    @ColorRes val textColorRes: Int = R.color.bz_color_interface_label_primary,
    @ColorRes val selectedTextColorRes: Int = R.color.bz_color_neutral_0,
    @DimenRes val fontSize: Int = R.dimen.bz_font_size_2,
)
