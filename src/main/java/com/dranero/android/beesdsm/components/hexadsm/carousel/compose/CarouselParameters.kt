/*
 * Holds the settings a carousel is drawn with: the spacing between items, the padding around the
 * carousel, whether a dots indicator is shown and how it is spaced, and the composables used for
 * the active and inactive dot.
 */
package com.dranero.android.beesdsm.components.hexadsm.carousel.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R

/**
 * Every field has a default, so CarouselParameters() is usable as is, and copy(showDotsIndicator =
 * false) changes one setting and keeps the rest; the active dot sets size to 10.dp, while the
 * inactive one uses DefaultIndicatorDot's own size.
 */
data class CarouselParameters(
    val itemsPadding: Dp = 16.dp,
    val carouselPadding : PaddingValues = PaddingValues(
        start = 16.dp,
        top = 16.dp,
        end = 16.dp,
        bottom = 30.dp
    ),
    val showDotsIndicator: Boolean = true,
    val dotsIndicatorBottomPadding: Dp = 0.dp,
    val dotsIndicatorSpace: Dp = 2.dp,
    val dotIndicatorActive: @Composable () -> Unit =
        {
            DefaultIndicatorDot(
                size = 10.dp,
                colorRes = R.color.bz_color_semantic_info_basis
            )
        },
    val dotIndicatorInactive: @Composable () -> Unit =
        {
            DefaultIndicatorDot(
                colorRes = R.color.bz_color_interface_surface_secondary
            )
        }
)
