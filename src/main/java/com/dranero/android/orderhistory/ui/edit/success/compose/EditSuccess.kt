/*
 * Shows the screen that follows a successful order edit: a truck illustration, a card that
 * overlaps it with the "updating" message and the order number, an info alert below, and a back
 * button at the bottom. The illustration, card and alert sit in a ConstraintLayout that takes the
 * leftover height of the outer column, so the button stays below them. The screen holds no state.
 * Its only output is the BackDetails intent, sent through the caller's callback when the button is
 * pressed. Test tags on the main elements let UI tests find them.
 */
package com.dranero.android.orderhistory.ui.edit.success.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.edit.success.EditSuccessViewModel
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters

/**
 * These constants become the nodes' testTag values, so UI tests match on these exact strings.
 * Renaming a value breaks any test that looks for it.
 */
const val ORDER_BACK_TO_DETAILS_BUTTON_IDENTIFIER = "orderBackToDetailsButtonEditSuccessIdentifier"

const val ORDER_EDIT_ALERT_IDENTIFIER = "orderAlertEditSuccessIdentifier"

const val ORDER_EDIT_IMAGE_IDENTIFIER = "orderTruckImageEditSuccessIdentifier"

const val ORDER_IS_UPDATING_IDENTIFIER = "orderIsUpdatingEditSuccessIdentifier"

const val ORDER_NUMBER_IDENTIFIER = "orderNumberEditSuccessIdentifier"

/**
 * orderNumber is shown exactly as given, with no formatting. intent is the only link back to the
 * ViewModel, and this composable calls it only from the button.
 */
@Composable
fun EditSuccess(orderNumber: String, intent: (EditSuccessViewModel.ViewIntent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this layout only the column height left after the button is measured,
        // which keeps the button at the bottom instead of pushing it off-screen.
        ConstraintLayout(modifier = Modifier.weight(1f)) {
            // The links form a vertical stack: the image is pinned to the parent top, the card
            // hangs off the image's bottom, and the alert hangs off the card's bottom. Moving one
            // element therefore moves everything linked below it.
            val (image, card, alert) = createRefs()
            // The aspect ratio sets height from width. For example, a 400dp width gives about 400
            // / 1.4035088 ≈ 285dp of height, so the image's bottom edge, and with it the card,
            // shifts as screen width changes.
            Image(
                painter = painterResource(R.drawable.order_edit_success_truck),
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(1.4035088f)
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .testTag(ORDER_EDIT_IMAGE_IDENTIFIER)
            )
            // The horizontal padding is applied before constrainAs, so the card stays inset from
            // both parent edges while being centred between them.
            Card(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.bz_space_4))
                    .constrainAs(card) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The card overlaps the bottom of the truck image
                        top.linkTo(image.bottom, margin = (-32).dp)
                    },
                shape = RoundedCornerShape(dimensionResource(R.dimen.bz_radius_4)),
                elevation = dimensionResource(R.dimen.bz_elevation_2)
            ) {
                Column(
                    modifier = Modifier.padding(dimensionResource(R.dimen.bz_space_4)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.orderEditOrderIsUpdating),
                        modifier = Modifier.testTag(ORDER_IS_UPDATING_IDENTIFIER),
                        style = BeesTheme.typography.h4.copy(
                            color = colorResource(R.color.bz_color_interface_label_primary)
                        )
                    )
                    // The label and the number share one line. The start padding on the number
                    // keeps the two texts from touching.
                    Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.bz_space_4))) {
                        Text(
                            text = stringResource(R.string.order_edit_your_order_number),
                            style = BeesTheme.typography.bodyLarge.copy(
                                color = colorResource(R.color.bz_color_interface_label_primary)
                            )
                        )
                        Text(
                            text = orderNumber,
                            modifier = Modifier
                                .padding(start = dimensionResource(R.dimen.bz_space_1))
                                .testTag(ORDER_NUMBER_IDENTIFIER),
                            style = BeesTheme.typography.subheaderLarge.copy(
                                color = colorResource(R.color.bz_color_interface_label_primary)
                            )
                        )
                    }
                }
            }
            // The Box carries the position and spacing, so the Alert's own modifier holds only its
            // test tag. The top padding here is the gap between the card and the alert.
            Box(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.bz_space_6),
                        start = dimensionResource(R.dimen.bz_space_4),
                        end = dimensionResource(R.dimen.bz_space_4)
                    )
                    .constrainAs(alert) {
                        top.linkTo(card.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                // With dismissible false and no close button, the alert stays visible for as long
                // as the screen is shown.
                Alert(
                    modifier = Modifier.testTag(ORDER_EDIT_ALERT_IDENTIFIER),
                    parameters = Parameters(
                        type = AlertType.INFO,
                        text = stringResource(R.string.orderEditQuantityConfirmUpdates),
                        dismissible = false,
                        showCloseButton = false,
                    )
                )
            }
        }
        // The arguments are positional: parameters, then the click handler, then the modifier.
        // Clicking only forwards BackDetails, and any navigation is left to whoever handles the
        // intent.
        Button(
            ButtonParameters(
                size = Size.LARGE,
                text = stringResource(R.string.order_edit_back_to_order_details),
                variant = ButtonVariant.PRIMARY
            ),
            { intent(EditSuccessViewModel.ViewIntent.BackDetails) },
            Modifier
                .padding(bottom = dimensionResource(R.dimen.bz_space_4))
                .testTag(ORDER_BACK_TO_DETAILS_BUTTON_IDENTIFIER)
        )
    }
}

/**
 * Renders the screen inside BeesTheme with a sample order number and a no-op intent, so pressing
 * the button here has no effect.
 */
@Composable
private fun DeliverySuccessPreview() {
    BeesTheme {
        EditSuccess(orderNumber = "12345678", intent = {})
    }
}
