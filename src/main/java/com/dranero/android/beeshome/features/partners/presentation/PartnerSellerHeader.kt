/*
 * Shows a seller name as a left-aligned H3 heading stretched to full width, with the component's
 * own bottom margin turned off. Spacing comes from the modifier instead: seller_text_padding at
 * start and end, matching PartnerSellerDescription's start inset, and a separate
 * seller_header_bottom_padding below. The caller's modifier is kept and extended.
 */
package com.dranero.android.beeshome.features.partners.presentation

import com.dranero.android.beeshome.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Alignment
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Parameters
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Heading

@Composable
fun PartnerSellerHeader(
    text: String,
    modifier: Modifier = Modifier
) {
    Heading(
        parameters = Parameters(
            text = text,
            size = Size.H3,
            alignment = Alignment.LEFT,
            hasMarginBottom = false,
            isCapitalize = false
        ),
        modifier = modifier.fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.seller_text_padding),
                end = dimensionResource(R.dimen.seller_text_padding),
                bottom = dimensionResource(R.dimen.seller_header_bottom_padding)
            )
    )
}
