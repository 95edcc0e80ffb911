/*
 * Builds a page-level empty state from a design-system component, made of an image, a description
 * text and an optional primary button. Whether a click listener is present sets the call-to-action
 * mode. The same listener also decides whether the button is rendered, so the mode and the button
 * stay consistent. A preview function renders a sample with a drawable and a no-op action.
 */
@file:JvmName("StatePageLevelViewKt")

package com.dranero.android.orderhistory.ui.customviews.hexa

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.emptystate.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Header
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.orderhistory.R

@Composable
fun EmptyStatePageLevelViewCompose(imageRes: Int?, buttonDescription: String, stateDescription: String, onClickListener: (() -> Unit)? = null) {
    // A non-null listener selects CallToAction.SINGLE and null selects NONE; for example, a view
    // that never had setAction called yields NONE and shows no button.
    val listener = onClickListener?.let {
        CallToAction.SINGLE
    } ?: CallToAction.NONE

    EmptyStatePageLevel(
        parameters = PageParameters(
            type = Type.CUSTOM,
            description = Description.ON,
            header = Header.OFF,
            callToAction = listener,
            textDescription = stateDescription
        ),
        dsmImage = {
            DSMImage(
                modifier = Modifier.fillMaxWidth(),
                parameters = Parameters(
                    image = imageRes.toString(),
                    aspectRatio = SQUARE,
                    fill = Fill.FIT
                )
            )
        },
        firstAction = {
            onClickListener?.let { action ->
                com.dranero.android.beesdsm.components.hexadsm.button.compose.Button(
                    parameters = com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters(
                        size = Size.MEDIUM,
                        variant = ButtonVariant.PRIMARY,
                        text = buttonDescription
                    ),
                    onClick = {
                        action.invoke()
                    }
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewEmptyState() {
    // The trailing empty lambda counts as a listener, so the preview shows the button.
    EmptyStatePageLevelViewCompose(R.drawable.error_order_state_hexa, "Place order", "You do not have any orders.") {

    }
}
