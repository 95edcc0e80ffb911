/*
 * Holds optional skeleton loader settings and resolves each to a default: BODY variant, SQUARE
 * image shape, 56 dp height, and the screen width for width, which reads the composition's
 * configuration and so can only be called from a composable.
 */
package com.dranero.android.beesdsm.components.hexadsm.skeletonloader

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Parameters(
    private val variant: Variant? = null,
    private val imageShape: ImageShape? = null,
    private val height: Float? = null,
    private val width: Float? = null
) {
    val variantVal = variant ?: Variant.BODY
    val imageShapeVal = imageShape ?: ImageShape.SQUARE

    /**
     * The raw Float is read as dp, so 24f gives 24.dp.
     */
    fun getHeight(): Dp = height?.dp ?: 56.dp

    // Falls back to the screen width when no width is given
    @Composable
    fun getWidth(): Dp {
        var widthDp = LocalConfiguration.current.screenWidthDp.dp
        width?.let { widthDp = it.dp }
        return widthDp
    }
}
