/*
 * Shows seller description text as a small, left-aligned, normal-weight paragraph in the primary
 * color, stretched to full width. The caller's modifier is extended, not replaced, so its own
 * settings come before fillMaxWidth and padding. Padding is applied only at the start and bottom,
 * both taken from the seller_text_padding dimension, so the text lines up with
 * PartnerSellerHeader's start edge.
 */
package com.dranero.android.beeshome.features.partners.presentation

import com.dranero.android.beeshome.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Alignment
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Color
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Parameters
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Weight
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.compose.Paragraph

@Composable
fun PartnerSellerDescription(
    text: String,
    modifier: Modifier = Modifier
) {
    Paragraph(
        parameters = Parameters(
            text = text,
            size = Size.SMALL,
            alignment = Alignment.LEFT,
            weight = Weight.NORMAL,
            color = Color.PRIMARY,
            isCaps = false
        ),
        modifier = modifier.fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.seller_text_padding),
                bottom = dimensionResource(R.dimen.seller_text_padding)
            )
    )
}
