/*
 * Holds per-size tokens for a tracker step: the circle diameter as a fixed Dp and every other
 * value as a resource id that the drawing code resolves. LARGE raises the circle from 24 to 32 dp
 * and each font size by one step, and the counter and title line heights; both sizes share the
 * detail line height and the two paddings.
 */
package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs

import androidx.annotation.DimenRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R

/** The counter circle, the text sizes and the gaps of a progress tracker's steps. */
enum class ProgressTrackerSize(
    val circleSize: Dp,
    @DimenRes val stepCounterFontSize: Int,
    @DimenRes val stepCounterLineHeight: Int,
    @DimenRes val stepTitleFontSize: Int,
    @DimenRes val stepTitleLineHeight: Int,
    @DimenRes val stepDetailsFontSize: Int,
    @DimenRes val stepDetailsLineHeight: Int,
    @DimenRes val stepTitlePadding: Int,
    @DimenRes val stepDetailTopPadding: Int,
) {
    /**
     * Arguments follow the constructor order: circle, then size and line height pairs for counter,
     * title and detail, then the paddings.
     */
    SMALL(
        24.dp,
        R.dimen.bz_font_size_1, R.dimen.bz_font_line_height_3,
        R.dimen.bz_font_size_2, R.dimen.bz_font_line_height_3,
        R.dimen.bz_font_size_1, R.dimen.bz_font_line_height_3,
        R.dimen.bz_space_2, R.dimen.bz_space_1,
    ),
    LARGE(
        32.dp,
        R.dimen.bz_font_size_2, R.dimen.bz_font_line_height_4,
        R.dimen.bz_font_size_3, R.dimen.bz_font_line_height_4,
        R.dimen.bz_font_size_2, R.dimen.bz_font_line_height_3,
        R.dimen.bz_space_2, R.dimen.bz_space_1,
    ),
}
