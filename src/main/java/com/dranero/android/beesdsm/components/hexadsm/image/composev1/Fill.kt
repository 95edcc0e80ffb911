package com.dranero.android.beesdsm.components.hexadsm.image.composev1

import androidx.compose.ui.layout.ContentScale

/**
 * Defines available fill types for DSM Images.
 *
 * @param contentScale the ratio to be applied to the image size to properly fill the frame.
 */
public enum class Fill(
    val contentScale: ContentScale
) {
    FILL(contentScale = ContentScale.Crop),
    FIT(contentScale = ContentScale.Fit),
    STRETCH(contentScale = ContentScale.FillBounds),
    /**
     * None leaves TileDrawable unscaled, so its repeated tiles keep their set size.
     */
    TILE(contentScale = ContentScale.None),
}
