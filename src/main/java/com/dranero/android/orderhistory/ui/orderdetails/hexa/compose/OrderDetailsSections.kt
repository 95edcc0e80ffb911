/*
 * Composable sections of the order details screen, each drawn from an already formatted model or
 * from string resources. The sections do not act on taps themselves. Those that react turn a tap
 * into an OrderDetailsIntent and pass it to the caller's intent function, for navigation, reorder
 * or retry. The Pix alert calls its own onDismiss instead. All of them use the theme's typography
 * and the space dimensions for padding, so changing one dimension moves every section that uses
 * it.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters as ImageParameters
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.models.orderdetails.DeliveryInformation
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.orderdetails.hexa.OrderDetailsDirections
import com.dranero.android.orderhistory.ui.orderdetails.hexa.OrderDetailsIntent
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.SummaryItem

/**
 * The order's totals: the subtotal, the discount and the deposit when there are any, each tax and
 * charge, then the total; an order that may still be cancelled offers its cancellation.
 */
@Composable
fun Summary(
    summaryItem: SummaryItem,
    isCancellable: Boolean,
    intent: (OrderDetailsIntent) -> Unit
) {
    // The subtotal row is always drawn. The rows below follow in this order: discount, taxes,
    // charges, deposit, then the total.
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.bz_space_4))) {
        Text(text = stringResource(R.string.order_details_summary_title), style = BeesTheme.typography.h5)
        SummaryLine(stringResource(R.string.order_details_summary_subtotal), summaryItem.subtotal)
        // An empty discount string hides the row. Any other text, even one showing a zero amount,
        // is drawn.
        if (summaryItem.discount.isNotEmpty()) {
            SummaryLine(stringResource(R.string.order_details_summary_discount), summaryItem.discount)
        }
        // A null tax or charge list draws no rows. Each entry becomes one label and value row in
        // list order, with taxes before charges.
        summaryItem.taxes.orEmpty().forEach { SummaryLine(it.name, it.value) }
        summaryItem.charges.orEmpty().forEach { SummaryLine(it.name, it.value) }
        // The deposit row comes after the charges and before the total, and it is shown only when
        // its string is not empty.
        if (summaryItem.deposit.isNotEmpty()) {
            SummaryLine(stringResource(R.string.order_details_summary_deposit), summaryItem.deposit)
        }
        // The total has its own row in the title style, with the label at the start and the amount
        // pushed to the end.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.bz_space_2)),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = stringResource(R.string.order_details_summary_total), style = BeesTheme.typography.h5)
            Text(text = summaryItem.total, style = BeesTheme.typography.h5)
        }
        // Only a cancellable order gets the link. The link only asks to navigate to the
        // cancellation direction.
        if (isCancellable) {
            // Padding comes before clickable here, so the gap above the text is not part of the
            // tap target.
            Text(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.bz_space_4))
                    .clickable { intent(OrderDetailsIntent.NavigateTo(OrderDetailsDirections.Cancellation)) },
                text = stringResource(R.string.order_details_cancel_order),
                style = BeesTheme.typography.bodyMedium.copy(color = colorResource(R.color.color_semantic_info_text))
            )
        }
    }
}

@Composable
private fun SummaryLine(label: String, value: String) {
    // Draws one label and value pair across the full width. SpaceBetween pushes the value to the
    // end edge. The label takes the secondary text color and the value keeps the default.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.bz_space_1)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, style = BeesTheme.typography.bodyMedium.copy(color = colorResource(R.color.color_text_secondary)))
        Text(text = value, style = BeesTheme.typography.bodyMedium)
    }
}

/**
 * The button that puts the order's products in the cart again.
 */
@Composable
fun Reorder(intent: (OrderDetailsIntent) -> Unit) {
    // The label is read once, so the text shown on the button is also the text the Reorder intent
    // carries.
    val label = stringResource(R.string.order_details_reorder)
    Button(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.bz_space_4)),
        parameters = Parameters(variant = ButtonVariant.SECONDARY, size = Size.MEDIUM, text = label),
        onClick = { intent(OrderDetailsIntent.Reorder(label)) }
    )
}

/**
 * Where the order is delivered: the business' name, its address and its city line (each line only
 * when it has text).
 */
@Composable
fun DeliveryAddress(deliveryInfo: DeliveryInformation) {
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.bz_space_4))) {
        Text(text = stringResource(R.string.order_details_delivery_address), style = BeesTheme.typography.h5)
        // Nulls are dropped first and blank strings next. For example, a name "Bar Central" with a
        // null address and a city of only spaces gives a single line.
        listOfNotNull(deliveryInfo.name, deliveryInfo.address, deliveryInfo.city).filter { it.isNotBlank() }.forEach {
            Text(text = it, style = BeesTheme.typography.bodyMedium.copy(color = colorResource(R.color.color_text_secondary)))
        }
    }
}

/**
 * The link to help and support about the order.
 */
@Composable
fun HelpAndSupport(intent: (OrderDetailsIntent) -> Unit) {
    // Clickable comes before padding here, so the whole padded row reacts to a tap, unlike the
    // cancel link in Summary.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { intent(OrderDetailsIntent.NavigateTo(OrderDetailsDirections.HelpAndSupport)) }
            .padding(dimensionResource(R.dimen.bz_space_4)),
        text = stringResource(R.string.order_details_help_and_support),
        style = BeesTheme.typography.bodyMedium.copy(color = colorResource(R.color.color_semantic_info_text))
    )
}

/**
 * The order could not be loaded: a picture, the message and a button to load it again.
 */
@Composable
fun ErrorView(modifier: Modifier = Modifier, intent: (OrderDetailsIntent) -> Unit) {
    // The caller's modifier is applied first. The column then fills what remains and centres its
    // children horizontally.
    Column(
        modifier = modifier.fillMaxSize().padding(dimensionResource(R.dimen.bz_space_4)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The test tag names the picture for UI tests. The drawable is handed to DSMImage as its
        // resource id turned into text.
        DSMImage(
            modifier = Modifier.size(120.dp).testTag("orderTrackingDetailsErrorImageIdentifier"),
            parameters = ImageParameters(R.drawable.error_order_state_hexa.toString(), fill = Fill.FIT)
        )
        Text(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.bz_space_4)),
            text = stringResource(R.string.order_details_error),
            style = BeesTheme.typography.bodyMedium
        )
        // The button only emits Retry. Loading again is up to whoever receives the intent.
        Button(
            modifier = Modifier.fillMaxWidth(),
            parameters = Parameters(variant = ButtonVariant.PRIMARY, size = Size.MEDIUM, text = stringResource(R.string.order_details_try_again)),
            onClick = { intent(OrderDetailsIntent.Retry) }
        )
    }
}

/**
 * The order details while the order loads.
 */
@Composable
fun InvoiceDetailsLoader(modifier: Modifier = Modifier) {
    // Fills the space it is given and centres a single indeterminate spinner in it.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The reminder that an order paid with Pix waits for its payment; tapping the cross dismisses it.
 */
@Composable
fun OrderDetailPixAlert(onDismiss: () -> Unit) {
    // The message takes weight 1f, so it uses all the width the cross does not need, and the cross
    // stays at the end however the text wraps.
    Row(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.bz_space_4)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.order_details_pix_alert),
            style = BeesTheme.typography.bodyMedium
        )
        // Clickable comes before the start padding, so tapping the gap between the message and the
        // cross also dismisses the alert.
        Text(modifier = Modifier.clickable(onClick = onDismiss).padding(start = dimensionResource(R.dimen.bz_space_2)), text = "✕")
    }
}
