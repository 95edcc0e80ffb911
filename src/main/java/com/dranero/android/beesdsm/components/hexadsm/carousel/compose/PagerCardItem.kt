/*
 * Embeds an existing Card view in Compose by wrapping it in a new FrameLayout. The factory first
 * detaches the card, because an Android View can have only one parent and addView fails otherwise.
 * The update step then turns off clipping one level up, so the card can draw past its bounds.
 */
package com.dranero.android.beesdsm.components.hexadsm.carousel.compose

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.components.hexadsm.card.Card

@Composable
internal fun PagerCardItem(card: Card, modifier: Modifier = Modifier) {

    // Keyed on card: the factory lambda is rebuilt only when a different Card instance is passed,
    // and the same card keeps the same lambda across recompositions.
    val factory = remember(card) {
        { context: Context ->
            // Detach the card from any previous host before re-adding it
            (card.parent as? ViewGroup)?.removeView(card)
            FrameLayout(context).apply {
                addView(card)
            }
        }
    }

    // In update, `it` is the FrameLayout that factory returned, so the clipping flags go on the
    // view that holds that FrameLayout rather than on the FrameLayout itself.
    AndroidView(
        factory = factory,
        modifier = modifier,
        update = {
            // Turn off clipping on the hosting parent
            (it.parent as? ViewGroup)?.clipChildren = false
            (it.parent as? ViewGroup)?.clipToPadding = false
        }
    )
}

@Preview
@Composable
fun PreviewPagerCardItem() {
    PagerCardItem(
        card = Card(context = LocalContext.current),
        modifier = Modifier
            .width(200.dp)
            .height(250.dp)
    )
}
