/*
 * Draws a list heading as one full-width line of text, taking its size, weight, line height, color
 * and padding from resources; the caller gives only the text and the test tag.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.shopexcommons.R


/**
 * The title is shown as given, and the tag is what UI tests use to find this text.
 */
@Composable
fun ListTitle(
    title: String,
    testTag: String
) {
    // The weight resource must lie in 1..1000, or FontWeight throws. The bottom padding uses its
    // own dimension, so the gap below the title can differ from the other three sides.
    Text(
        text = title,
        fontSize = textSizeResource(R.dimen.titleFontSize),
        fontFamily = FontFamily(barlowSemiBold),
        fontWeight = FontWeight(integerResource(id = R.integer.titleFontWeight)),
        lineHeight = textSizeResource(R.dimen.titleLineHeight),
        color = colorResource(id = R.color.titleColor),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.titlePadding),
                top = dimensionResource(id = R.dimen.titlePadding),
                end = dimensionResource(id = R.dimen.titlePadding),
                bottom = dimensionResource(id = R.dimen.titlePaddingBottom)
            )
            .testTag(testTag)
    )
}
