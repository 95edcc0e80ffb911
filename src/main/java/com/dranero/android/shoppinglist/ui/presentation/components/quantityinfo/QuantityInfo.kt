/*
 * Shows a line of quantity text in a neutral colour with a small tinted info icon after it. The
 * text gets weight 1, so it takes all width the 16px icon does not use and the icon stays at the
 * row's end. Both children are tagged for UI tests.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.quantityinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.theme.workSansFontFamily


@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun QuantityInfo(modifier: Modifier = Modifier, quantityInfoText: String) {
    Row(
        modifier = modifier
            .semantics {
                // Lets the "quantityInfoText" and "quantityInfoIcon" tags be found as resource ids
                // by automation tools outside Compose.
                this.testTagsAsResourceId = true
            }
    ) {
        Text(
            modifier = Modifier
                .testTag("quantityInfoText")
                .align(alignment = Alignment.CenterVertically)
                .weight(
                    weight = 1.0f
                ),
            text = quantityInfoText,
            color = colorResource(R.color.bz_color_neutral_50),
            fontFamily = workSansFontFamily
        )

        Image(
            modifier = Modifier
                .size(dimensionResource(id = com.dranero.android.beesdsm.R.dimen.size_raw_16_px))
                .testTag("quantityInfoIcon"),
            painter = painterResource(id = com.dranero.android.shoppinglist.R.drawable.quantity_info_icon),
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(
                color = colorResource(
                    id = com.dranero.android.beesdsm.R.color.color_text_featured_offers_light
                )
            )
        )
    }
}
