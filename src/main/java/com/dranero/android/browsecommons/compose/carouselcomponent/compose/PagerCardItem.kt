/*
 * Hosts an existing Card view in Compose by moving it into a new FrameLayout. The factory detaches
 * the card from its old parent first. The update block then turns off clipping on the frame's
 * parent, so the card can draw past that parent's bounds and padding.
 */
package com.dranero.android.browsecommons.compose.carouselcomponent.compose

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.components.hexadsm.card.Card

@Composable
fun PagerCardItemHome(
    card: Card,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context ->
            // Detach the card from any previous host before wrapping it
            (card.parent as? ViewGroup)?.removeView(card)
            val frameLayout = FrameLayout(context)
            frameLayout.addView(card)
            frameLayout
        },
        modifier = modifier,
        update = { frameLayout ->
            (frameLayout.parent as? ViewGroup)?.clipChildren = false
            (frameLayout.parent as? ViewGroup)?.clipToPadding = false
        }
    )
}

/**
 * Previews a new Card in a 250 by 200 dp box.
 */
@Composable
@Preview
fun PreviewPagerCardItemHome() {
    PagerCardItemHome(
        card = Card(LocalContext.current),
        modifier = Modifier
            .height(200.dp)
            .width(250.dp)
    )
}
