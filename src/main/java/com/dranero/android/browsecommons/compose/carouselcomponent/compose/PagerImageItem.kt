/*
 * Hosts a DSMImage view directly in Compose, with no wrapper layout. The factory detaches the
 * image from any earlier parent and sets its fill. Each time layout places the view, the modifier
 * derives an aspect ratio from the measured size and passes it to the image.
 */
package com.dranero.android.browsecommons.compose.carouselcomponent.compose

import android.view.ViewGroup
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.components.hexadsm.image.CustomAspectRatio
import com.dranero.android.beesdsm.components.hexadsm.image.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.Fill

@Composable
fun PagerImageItemHome(
    dsmImage: DSMImage,
    modifier: Modifier = Modifier
) {
    // The factory returns the same dsmImage instance. Android refuses to add a view that still has
    // a parent, so the removal must come first.
    AndroidView(
        factory = {
            (dsmImage.parent as? ViewGroup)?.removeView(dsmImage)
            dsmImage.apply {
                // Set only inside the factory. With no update block, later recompositions never
                // reapply the fill.
                setFill(Fill.FILL)
            }
        },
        modifier = modifier.onGloballyPositioned { coordinates ->
            // Calculate aspect ratio from the laid-out size
            val height = coordinates.size.height.toFloat()
            val width = coordinates.size.width.toFloat()
            // With zero height the division would give Infinity or NaN, so the ratio is skipped.
            // For example, 250 by 200 px gives 1.25.
            if (height > 0f) {
                val aspectRatioFromModifier = width / height
                // This runs again on every position change, even when the ratio is unchanged.
                dsmImage.setAspectRatio(CustomAspectRatio(aspectRatioFromModifier))
            }
        },
    )
}

@Composable
@Preview
fun PreviewPagerImageItemHome() {
    PagerImageItemHome(
        dsmImage = DSMImage(LocalContext.current),
        modifier = Modifier
            .height(200.dp)
            .width(250.dp)
    )
}
