/*
 * Draws a partner's image as a tappable DSMImage tile. Content comes from PartnerIconProps and the
 * click callback from PartnerIconActions. Image parameters always use a square shape, the default
 * state and fill mode, and an empty-state drawable. The caller's modifier then gains a shadow, a
 * rounded clip, a neutral background and a click handler. A preview puts two 72 dp icons in a row:
 * one flat, one with a shadow.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.partnericon

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.image.EmptyStateParameters
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.State
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import androidx.compose.ui.ExperimentalComposeUiApi
import com.dranero.android.beesdsm.R
import androidx.compose.ui.graphics.RectangleShape

/**
 * Passed as the second argument of EmptyStateParameters for every icon, whatever size the caller's
 * modifier gives the tile.
 */
const val EMPTY_STATE_IMAGE_MAX_SIZE = 41.98f

/**
 * PartnerIcon sets no size itself, so the caller's modifier must supply one. The drawable id in
 * props.emptyState reaches EmptyStateParameters as its decimal text through toString. Every icon
 * carries the same "dsm image" test tag, so several on one screen cannot be told apart by tag.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PartnerIcon(
    props: PartnerIconProps,
    actions: PartnerIconActions,
    modifier: Modifier = Modifier
) {
    // Modifier order matters. The shadow is outermost, so the corner clip after it does not cut
    // it away; the background is painted inside that clip. The RectangleShape clip follows, so it
    // applies to the image content drawn inside it. The click handler is applied last.
    DSMImage(
        parameters = Parameters(
            props.image,
            SQUARE,
            State.DEFAULT,
            Fill.FILL,
            EmptyStateParameters(
                props.emptyState.toString(),
                EMPTY_STATE_IMAGE_MAX_SIZE
            )
        ),
        modifier = modifier
            .shadow(
                elevation = props.shadowElevation,
                shape = RectangleShape
            )
            .clip(shape = RoundedCornerShape(props.cornerRadius))
            // Exposes the test tag as a resource id for UI automation
            .semantics { testTagsAsResourceId = true }
            .testTag("dsm image")
            .background(color = colorResource(id = R.color.bz_color_semantic_neutral_background))
            .clip(shape = RectangleShape)
            .clickableNoRipple { actions.onPartnerClick() }
    )
}

/**
 * Lays out two icons that use the same image, so their shadows can be compared.
 */
@Preview
@Composable
fun PartnerIconPreview() {
    // Read during composition so the click lambdas can show a Toast later; a composition local
    // cannot be read inside a plain callback.
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Uses the defaults, so this icon has no shadow and square corners.
        PartnerIcon(
            props = PartnerIconProps("https://media.wired.com/photos/5bb532b7f8a2e62d0bd5c4e3/1:1/w_1800,h_1800,c_limit/bee-146810332.jpg"),
            actions = PartnerIconActions({ Toast.makeText(context, "Item Clicked", Toast.LENGTH_SHORT).show() }),
            Modifier.size(72.dp)
        )

        // Adds an 8 dp shadow; cornerRadius is left at zero, so the corners stay square.
        PartnerIcon(
            props = PartnerIconProps(image = "https://media.wired.com/photos/5bb532b7f8a2e62d0bd5c4e3/1:1/w_1800,h_1800,c_limit/bee-146810332.jpg", shadowElevation = 8.dp),
            actions = PartnerIconActions(onPartnerClick = { Toast.makeText(context, "Item Clicked", Toast.LENGTH_SHORT).show() }),
            Modifier.size(72.dp)
        )
    }
}
