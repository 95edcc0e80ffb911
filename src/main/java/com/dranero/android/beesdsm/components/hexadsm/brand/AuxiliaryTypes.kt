/*
 * Provides the Compose side of the brand. A nested table maps a color and variant to a drawable, a
 * painter getter reads that table, and a size modifier fixes the height from the size's dimension
 * and derives the width from the image's aspect ratio. The table holds the same pairs as the one
 * inside the Brand view.
 */
package com.dranero.android.beesdsm.components.hexadsm.brand

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.dranero.android.beesdsm.R

/**
 * The lookup is two levels deep, color first and then variant. A pair missing at either level
 * yields no drawable.
 */
private val imageMap = mapOf(
    Color.ONCOLOR to mapOf(
        Variant.ICON to R.drawable.brand_color_icon,
        Variant.WORDMARK to R.drawable.brand_color_logo,
    ),
    Color.ONDARK to mapOf(
        Variant.ICON to R.drawable.brand_dark_icon,
        Variant.WORDMARK to R.drawable.brand_dark_logo,
    ),
    Color.STANDARD to mapOf(
        Variant.ICON to R.drawable.brand_standard_icon,
        Variant.WORDMARK to R.drawable.brand_standard_logo,
    ),
)

@Composable
internal fun Parameters.getBrandImage(): Painter?
{
    // Returns null when the color or variant has no entry. painterResource has to run in
    // composition, so this getter is @Composable.
    return imageMap[this.color]?.get( this.variant )?.let { painterResource(it) }
}

/**
 * composed lets the modifier call composables, such as the painter and dimension lookups, for each
 * element it is applied to.
 */
internal fun Modifier.brandSize( param: Parameters ) = composed {
    val brandImage = param.getBrandImage()
    // The remember call is keyed on the image, so the ratio is recomputed when the image changes.
    // For example, a 300×100 intrinsic size gives 3f. With no image it falls back
    // to 1f.
    val brandAspectRatio = remember(brandImage) {
        brandImage?.let {
            val iSize = it.intrinsicSize
            iSize.width / iSize.height
        }
    } ?: 1f

    // ICON sets both width and height to the dimension before the ratio is applied. Any other
    // variant wraps content, fixes only the height and lets aspectRatio work out the width. For
    // example, a 48dp height at ratio 3 gives a width of 144dp.
    if ( param.variant == Variant.ICON ) size(dimensionResource( param.size.brandSize ))
        .aspectRatio(ratio = brandAspectRatio, matchHeightConstraintsFirst = false)
    else wrapContentSize().height(dimensionResource( param.size.brandSize ))
        .aspectRatio(ratio = brandAspectRatio, matchHeightConstraintsFirst = false)
}
