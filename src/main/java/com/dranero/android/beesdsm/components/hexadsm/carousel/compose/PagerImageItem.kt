/*
 * Shows a DSMImage view as a Compose item that fills its slot, keeping the image's aspect ratio in
 * step with the size it is laid out at. The factory reuses the view it is given instead of
 * creating one, so it detaches that view from any earlier parent and sets fill mode. Each global
 * positioning callback then turns the measured width and height into a ratio passed to
 * setAspectRatio.
 */
package com.dranero.android.beesdsm.components.hexadsm.carousel.compose

import android.content.Context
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
internal fun PagerImageItem(dsmImage: DSMImage, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context: Context ->
            // Detach the image from any previous host before reuse
            (dsmImage.parent as? ViewGroup)?.removeView(dsmImage)
            dsmImage.apply {
                // This is set only when the view is created; with no update block, later
                // recompositions leave fill alone.
                setFill(Fill.FILL)
            }
        },
        modifier = modifier.onGloballyPositioned { coordinates ->
            val height = coordinates.size.height.toFloat()
            val width = coordinates.size.width.toFloat()
            // Guards the division, since a zero height would give an infinite or NaN ratio. A zero
            // width still passes and gives a ratio of 0.
            if (height > 0f) {
                // For example, 400 by 500 px gives 400/500 = 0.8.
                dsmImage.setAspectRatio(CustomAspectRatio(width/height))
            }
        }
    )
}

@Preview
@Composable
fun PreviewPagerImageItem() {
    // A fixed 200 by 250 dp size gives the positioning callback a 0.8 ratio at any density.
    PagerImageItem(
        dsmImage = DSMImage(context = LocalContext.current),
        modifier = Modifier
            .width(200.dp)
            .height(250.dp)
    )
}
