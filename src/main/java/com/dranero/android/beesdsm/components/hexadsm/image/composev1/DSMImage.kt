/*
 * Draws a DSM image purely in Compose by loading it asynchronously and showing a skeleton
 * placeholder until a drawable arrives, then painting it with the content scale of the chosen
 * fill. The drawable and the loaded flag are remembered per image and fill, so changing either
 * drops back to the background drawable and the skeleton and starts a new load. A tile fill wraps
 * the loaded drawable in a repeating TileDrawable sized by the tile width and height.
 */
package com.dranero.android.beesdsm.components.hexadsm.image.composev1

import android.graphics.Shader
import android.graphics.drawable.Drawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.image.ImageLoader
import com.dranero.android.beesdsm.components.hexadsm.image.State
import com.dranero.android.beesdsm.components.hexadsm.image.TileDrawable
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Variant
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonLoader
import com.google.accompanist.drawablepainter.rememberDrawablePainter

@Composable
public fun DSMImage(
    modifier: Modifier = Modifier,
    parameters: Parameters = Parameters()
) {
    val loader = remember { ImageLoader() }
    val currentResources = LocalContext.current.resources
    // Because of the elvis operator, wrapContentHeight and fillMaxWidth apply only when no aspect
    // ratio is given, giving full width and the content's own height.
    val modifierWithAspectRatio = parameters.aspectRatio
        ?.let {
            modifier.aspectRatio(it.value)
        } ?: modifier
            .wrapContentHeight()
            .fillMaxWidth()
    // Starts as the image_background drawable. Keying on image and fill discards a previously
    // loaded drawable whenever either changes.
    var imageDrawable by remember(parameters.image, parameters.fill) {
        mutableStateOf<Drawable?>(
            ResourcesCompat.getDrawable(currentResources, R.drawable.image_background, null)
        )
    }
    // Reset together with the drawable, so a changed image or fill shows the skeleton again until
    // its load finishes.
    var isImageLoaded by remember(parameters.image, parameters.fill) { mutableStateOf(false) }

    val painter = rememberDrawablePainter(drawable = imageDrawable)

    if (!isImageLoaded) {
        val context = LocalContext.current
        // The effect is keyed on imageDrawable, image and fill, so loading restarts if any changes. Once a drawable
        // arrives, isImageLoaded drops this block and the effect is cancelled.
        LaunchedEffect(imageDrawable, parameters.image, parameters.fill) {
            loader.loadImage(
                context = context,
                image = parameters.image,
                defaultImageUrl = parameters.emptyStateParameters.image,
                onFinished = { drawable, _ ->
                    if (drawable != null) {
                        // Only a non-null drawable ends loading; a null result leaves the skeleton
                        // showing. With TILE fill, tileWidth and tileHeight must be set, or the
                        // non-null assertions throw.
                        isImageLoaded = true
                        imageDrawable =
                            if (parameters.fill == Fill.TILE) TileDrawable(
                                drawable = drawable,
                                tileMode = Shader.TileMode.REPEAT,
                                width = parameters.tileWidth!!.toInt(),
                                height = parameters.tileHeight!!.toInt(),
                            ) else drawable
                    }
                }
            )
        }
    }

    if (!isImageLoaded) {
        // The placeholder uses the tile height and width as its size and the same aspect ratio
        // modifier as the final image.
        SkeletonLoader(
            parameters = com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Parameters(
                variant = Variant.IMAGE,
                height = parameters.tileHeight,
                width = parameters.tileWidth
            ),
            modifier = modifierWithAspectRatio
        )
    } else {
        // A disabled image is drawn at 60% opacity. In both branches, a null fill falls back to
        // FILL's Crop scale.
        if (parameters.state == State.DISABLED) {
            Image(
                painter = painter,
                contentDescription = parameters.contentDescription,
                modifier = modifierWithAspectRatio,
                contentScale = parameters.fill?.contentScale ?: Fill.FILL.contentScale,
                alpha = 0.6f
            )
        } else {
            Image(
                painter = painter,
                contentDescription = parameters.contentDescription,
                modifier = modifierWithAspectRatio,
                contentScale = parameters.fill?.contentScale ?: Fill.FILL.contentScale,
            )
        }
    }
}
