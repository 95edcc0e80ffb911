/*
 * Keeps shared composable lambdas for the generic carousel on one object: the active and inactive
 * indicator dots, and a sample item card. lambda_4 wraps lambda_3 in a GenericCard, and it reads
 * lambda_3 each time it runs, so reassigning lambda_3 changes the content of later compositions.
 */
package com.dranero.android.beesdsm.components.hexadsm.carousel.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.card.compose.GenericCard
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Border
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.CornerRadius
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.ParametersCompose

internal object ComposableSingletonsGenericCarouselKt {

    /**
     * Draws the same dot as the default dotIndicatorActive in CarouselParameters: 10.dp, info
     * colour.
     */
    @JvmField
    //Active Indicator
    var lambda_1: @Composable () -> Unit =
        {
            DefaultIndicatorDot(
                size = 10.dp,
                colorRes = R.color.bz_color_semantic_info_basis
            )
        }

    /**
     * Draws the same dot as the default dotIndicatorInactive, with no size given.
     */
    @JvmField
    //Inactive Indicator
    var lambda_2: @Composable () -> Unit =
        {
            DefaultIndicatorDot(
                colorRes = R.color.bz_color_interface_surface_secondary
            )
        }

    /**
     * The box has a fixed size of 500 by 200 dp and does not adapt to its parent.
     */
    @JvmField
    //Card content
    var lambda_3: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(500.dp, 200.dp),
            contentAlignment = Alignment.Center
        ) {
            // The label is a fixed string, not a string resource.
            Text(text = "Card Item")
        }
    }

    /**
     * fillMaxWidth makes the card span the available width, and the "carouselItem" tag lets UI
     * tests find each item.
     */
    @JvmField
    //Carousel item
    var lambda_4: @Composable () -> Unit =
        {
            GenericCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("carouselItem"),
                parameters = ParametersCompose(
                    cornerRadius = CornerRadius.RADIUS_4,
                    border = Border.NONE,
                    elevation = Elevation.ELEVATION_1
                ),
                backgroundColor = R.color.bz_color_interface_surface_secondary,
                content = lambda_3
            )
        }
}
