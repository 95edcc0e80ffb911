/*
 * Lays out the order-confirmation screen as a Box holding a scrolling Column of sections, with a
 * button pinned to the bottom over it. Each section reads only from the ViewState and is left out
 * when its value is null, empty or switched off, so the screen shows only what the order carries.
 * Clicks are not handled here: the fintech link and the floating button pass their flags up
 * through the two callbacks, and the caller decides where to go.
 */
package com.dranero.android.checkout.fragment.hexaDsm.compose.orderSubmitted

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import com.dranero.android.checkout.R
import com.dranero.android.checkout.customview.hexaDsm.composables.DeliveryDateLayout
import com.dranero.android.checkout.customview.hexaDsm.composables.DeliveryRangeLayout
import com.dranero.android.checkout.customview.hexaDsm.composables.PickupLayout
import com.dranero.android.checkout.customview.hexaDsm.composables.PrimaryFloatingButton
import com.dranero.android.checkout.entity.fintech.UserCategory
import com.dranero.android.checkout.viewmodel.OrderSubmitViewModelCompose

/**
 * The HexaDsm order-submitted screen: the seller's truck, the order number, the delivery (its range,
 * else its date, or the pickup's day and place), the total with the points redeemed, the fintech card for an account in a fintech
 * list, and the floating button (optOut: multi-contract, which leads to the order's navigation).
 */
@Composable
fun OrderSubmitted(
    viewState: OrderSubmitViewModelCompose.ViewState,
    onFintechCardClicked: (Boolean, String) -> Unit,
    onFloatingButtonClicked: (Boolean) -> Unit
) {
    // The Box lets the floating button sit over the scrolling content, and the Column's 88.dp
    // bottom padding leaves room so the last lines can scroll clear of the button.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 88.dp)
        ) {
            // The truck image needs both a non-null pair and truckVisibility. The pair
            // destructures as (background color resource, drawable resource), and the null
            // contentDescription leaves the image undescribed for accessibility services.
            viewState.backgroundTruckPair?.takeIf { viewState.truckVisibility }?.let { (color, truck) ->
                Image(
                    painter = painterResource(truck),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(color))
                        .testTag("truckImage")
                )
            }
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = stringResource(R.string.confirmationGenericMessage), style = TextStyles.titleStyle)
                Text(
                    text = stringResource(R.string.confirmationNumber, viewState.orderNumber),
                    style = TextStyles.descriptionStyle(Color.Unspecified),
                    modifier = Modifier.testTag("orderNumber")
                )
                // A vendor name that is null or empty adds no row, so no blank line appears under
                // the order number.
                viewState.vendor?.name?.takeIf { it.isNotEmpty() }?.let {
                    Text(text = it, style = TextStyles.descriptionStyle(Color.Unspecified), modifier = Modifier.testTag("vendorName"))
                }
                // Pickup and delivery exclude each other: this block draws only when pickupInfo is
                // set, and the next one only when it is null, so at most one of the two layouts
                // appears.
                viewState.deliveryOrderSubmittedVO?.let { delivery ->
                    delivery.pickupInfo?.let { pickup ->
                        Column(modifier = Modifier.padding(top = 16.dp)) {
                            PickupLayout(pickupInfo = pickup, warning3pMessage = delivery.warning3PMMessage)
                        }
                    }
                }
                viewState.deliveryOrderSubmittedVO?.takeIf { it.pickupInfo == null }?.let { delivery ->
                    val range = delivery.deliveryRange
                    // isNullOrBlank treats a range of only spaces as missing, so " " falls back to
                    // the date layout. A null expectedDate reaches that layout as an empty string,
                    // together with isSubmittedOrderWithoutDeliveryDateEnabled.
                    if (range.isNullOrBlank()) {
                        DeliveryDateLayout(delivery.expectedDate.orEmpty(), delivery.isSubmittedOrderWithoutDeliveryDateEnabled)
                    } else {
                        DeliveryRangeLayout(range)
                    }
                    // In the delivery branch the 3P warning is drawn here, and only when
                    // non-empty; in the pickup branch PickupLayout receives it instead.
                    if (delivery.warning3PMMessage.isNotEmpty()) {
                        Text(text = delivery.warning3PMMessage, style = TextStyles.descriptionStyle(Color.Unspecified))
                    }
                }
                if (viewState.deliveryFee.isNotEmpty()) {
                    Text(text = stringResource(R.string.deliveryFeeFormat, viewState.deliveryFee), style = TextStyles.descriptionStyle(Color.Unspecified))
                }
                // An order paid only with points shows totalPoints instead of totalAmount. The
                // label and the value are joined with a single space.
                viewState.totalTextVO?.let { total ->
                    Text(
                        text = stringResource(R.string.checkout_summary_total) + " " +
                            if (viewState.hasOnlyRedemption) total.totalPoints else total.totalAmount,
                        style = TextStyles.titleStyle,
                        modifier = Modifier.testTag("orderTotal")
                    )
                }
                // The format arguments go in this order: previous balance, points used, final
                // balance.
                viewState.redemptionSummaryVO?.let { points ->
                    Text(
                        text = stringResource(R.string.orderSubmitted_points_summary, points.previousBalance, points.totalPoints, points.finalBalance),
                        style = TextStyles.descriptionStyle(Color.Unspecified),
                        modifier = Modifier.testTag("pointsSummary")
                    )
                }
                // The category sets the callback's two arguments. BRAZIL_BENEFITS or
                // SAO_PAULO_BENEFITS give isBenefits true, MEXICO_INSTITUTIONAL gives "Mexico",
                // and every other category gives "Brazil", the benefits ones included.
                viewState.fintechCategory?.let { category ->
                    val isBenefits = category == UserCategory.BRAZIL_BENEFITS || category == UserCategory.SAO_PAULO_BENEFITS
                    val country = if (category == UserCategory.MEXICO_INSTITUTIONAL) "Mexico" else "Brazil"
                    Text(
                        text = stringResource(R.string.orderSubmitted_fintech_card),
                        style = TextStyles.linkStyle(Color.Unspecified),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .testTag("fintechCard")
                            .clickable { onFintechCardClicked(isBenefits, country) }
                    )
                }
            }
        }
        // Comparing with true turns a missing floatingButtonVO or flag into false. The navigation
        // text replaces the default label only when the flag is on and the text is non-empty; with
        // the flag off, the stock string is used. The same flag is passed to the click callback.
        val isMulticontract = viewState.floatingButtonVO?.isMulticontractEabled == true
        PrimaryFloatingButton(
            buttonText = viewState.floatingButtonVO?.navigation?.text?.takeIf { isMulticontract && it.isNotEmpty() }
                ?: stringResource(R.string.orderSubmitted_button),
            buttonClickListener = { onFloatingButtonClicked(isMulticontract) },
            buttonId = R.id.orderSubmitSuccessHexaDsmFragment,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp)
        )
    }
}
