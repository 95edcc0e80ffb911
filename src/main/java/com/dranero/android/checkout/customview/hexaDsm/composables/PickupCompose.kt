/*
 * Renders the checkout pickup section in Compose: a calendar row with the pickup date, an optional
 * grey caption for the 3P warning, a map-pin row with the address, and a separate alert the user
 * can close. PickupLayout reads localized string templates and passes them to the formatPickupDate
 * and formatLocationAddress extensions, which turn the PickupInfo into display text. PickupAlert
 * keeps its own remembered visibility flag and works on its own, apart from PickupLayout. The
 * preview places both, one after the other, with a spacer between them.
 */
package com.dranero.android.checkout.customview.hexaDsm.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum
import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.cart.model.Message
import com.dranero.android.beesdatasource.datasource.checkout.model.BusinessHour
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import com.dranero.android.checkout.R
import com.dranero.android.checkout.entity.PickupInfo

import unnamed.formatPickupDate
import unnamed.formatLocationAddress

/**
 * Emits two rows and possibly a caption as siblings with no container of its own, so the parent
 * layout decides how they stack. Each element has a test tag for UI tests.
 */
@Composable
fun PickupLayout(
    pickupInfo: PickupInfo,
    warning3pMessage: String?
) {
    // Strings are resolved during composition, so the templates follow the current locale and
    // configuration on each recomposition. The three templates are passed by name into the date
    // formatter.
    val dateFormatted: String = pickupInfo.pickupDate.formatPickupDate(
        checkYourTruckPickupAvailableDate = stringResource(id = R.string.cart_checkout_checkYourTruck_pickup_availableDate),
        out = stringResource(id = R.string.to),
        yourTruckPickupAvailable = stringResource(id = R.string.cart_checkout_yourTruck_pickup_available)
    )

    // The address template resource is passed as the single argument, and the extension fills it
    // from the Location fields.
    val locationFormatted = pickupInfo.location.formatLocationAddress(
        stringResource(id = R.string.cart_pickup_address_format)
    )

    // Pickup calendar
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            size = Size.LARGE,
            name = Name.CALENDAR,
            modifier = Modifier.testTag("pickupCalendarIcon")
        )
        Text(
            text = dateFormatted,
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.pickup_text_start_padding))
                .testTag(tag = "pickupCalendarText"),
            style = TextStyles.bodyRegular()
        )
    }

    // 3P Warning message
    warning3pMessage?.let {
        // Both null and empty messages skip the caption. A whitespace-only string is not empty, so
        // it is still rendered.
        if (it.isNotEmpty()) {
            Text(
                text = warning3pMessage,
                modifier = Modifier
                    .testTag(tag = "message3p")
                    .padding(top = dimensionResource(id = R.dimen.pickup_warning_top_padding)),
                color = Color.LightGray,
                style = TextStyles.caption()
            )
        }
    }

    // Pickup location
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.pickup_location_top_padding)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The location row reuses the same start padding on its text as the calendar row, so both
        // texts line up after their large icons.
        Icon(
            size = Size.LARGE,
            name = Name.MAP_PIN,
            modifier = Modifier.testTag("pickupLocationIcon")
        )

        Text(
            text = locationFormatted,
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.pickup_text_start_padding))
                .testTag(tag = "pickupLocationText"),
            style = TextStyles.bodyRegular()
        )
    }
}

@Composable
fun PickupAlert(
    message: Message?,
    modifier: Modifier = Modifier,
) {

    // The flag is created before the null check and remember has no key. Once the user closes the
    // alert, it stays hidden while this composable remains in composition, even if a different
    // message arrives later.
    var isVisible by remember { mutableStateOf(true) }

    message?.let {
        // An empty type falls back to WARNING. Any other value must exactly match an AlertType
        // constant name, case included, or it also falls back to WARNING.
        val alertType = if(message.type.isEmpty()) AlertType.WARNING else AlertType.values().firstOrNull { it.name == message.type } ?: AlertType.WARNING
        // Closing the alert sets the flag to false. The recomposition that follows skips the Alert
        // call entirely.
        if (isVisible) {
            Alert(
                parameters = Parameters(
                    type = alertType,
                    alertTime = AlertTime.Fixed,
                    text = message.text,
                    onCloseClick = { isVisible = false }
                ),
                modifier = modifier.testTag(tag = "pickupAlert")
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The type "WARNING" exactly matches the AlertType.WARNING constant name, so the name-lookup
    // branch resolves it directly instead of falling back.
    val warningMessage = Message(
        text = "2 products are unavailable for pickup and remain in your truck.",
        type = "WARNING",
        module = ModuleMessageEnum.PICKUP_ITEM_UNAVAILABLE
    )

    PreviewTools {
        val pickupInfo = PickupInfo(
            pickupDate = PickupDate("2026-09-01", BusinessHour("TUESDAY", "08:00:00", "17:00:00")),
            location = Location(
                name = "Location name",
                streetAddress = "Street",
                number = "Number",
                city = "City",
                state = "State",
                zipCode = "Zip code"
            )
        )

        // A non-empty warning makes the preview show the grey caption between the two rows.
        val warning3pMessage = "Warning 3p message"

        PickupLayout(
            pickupInfo = pickupInfo,
            warning3pMessage = warning3pMessage
        )

        // Adds a 16 dp gap so the alert does not sit directly under the location row in the
        // preview.
        Spacer(Modifier.height(16.dp))

        PickupAlert(message = warningMessage)
    }
}
