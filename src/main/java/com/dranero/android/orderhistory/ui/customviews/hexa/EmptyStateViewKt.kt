/*
 * Draws an empty state as a vertical column: a section-level empty state whose custom visual is a
 * square, fit-scaled image and whose message is stateDescription, then an optional small primary
 * button below it. The button is drawn only when a click listener is passed, so passing null hides
 * it. The JvmName annotation sets the Java-facing class name of these top-level functions to
 * EmptyStateViewKt.
 */
@file:JvmName("EmptyStateViewKt")

package com.dranero.android.orderhistory.ui.customviews.hexa

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.SectionParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.sectionlevel.EmptyStateSectionLevel
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.orderhistory.R
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters

/**
 * The modifier is applied only to the outer column; the image and button build their own
 * modifiers, so caller padding or size does not reach them.
 */
@Composable
fun EmptyStateViewCompose(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int?,
    buttonDescription: String,
    stateDescription: String,
    clickListener: (() -> Unit)? = null,
) {

    // Top arrangement keeps the button directly under the empty state, and both children are
    // centred horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // CUSTOM type with Description.ON shows stateDescription as the message and takes the
        // trailing lambda as the custom visual.
        EmptyStateSectionLevel(
            sectionParameters = SectionParameters(
                Type.CUSTOM,
                Description.ON,
                stateDescription,
            ),
        ) {
            // The drawable id reaches DSMImage as text through toString, so a null imageRes
            // becomes the string "null".
            DSMImage(
                Modifier.fillMaxWidth(),
                Parameters(
                    image = imageRes.toString(),
                    aspectRatio = SQUARE,
                    fill = Fill.FIT,
                ),
            )
        }

        // The button is only shown when a click listener is provided
        clickListener?.let {
            // Here "it" is the non-null listener captured by let, and onClick calls it; the
            // bz_space_4 top padding separates the button from the empty state.
            Button(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.bz_space_4),
                    ),
                parameters = ButtonParameters(
                    size = Size.SMALL,
                    variant = ButtonVariant.PRIMARY,
                    text = buttonDescription,
                ),
                onClick = { it() },
            )
        }
    }
}

/**
 * Passes a non-null listener, so the preview draws both the image section and the button.
 */
@Preview
@Composable
private fun PreviewEmptyState() {
    EmptyStateViewCompose(
        imageRes = R.drawable.none_orders_drawable,
        buttonDescription = "Place order",
        stateDescription = "You do not have any orders.",
        clickListener = {},
    )
}
