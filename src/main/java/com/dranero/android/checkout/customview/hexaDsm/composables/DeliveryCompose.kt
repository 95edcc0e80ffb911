/*
 * Lays out delivery information as a horizontal row: a large calendar icon followed by text that
 * starts after a fixed padding. DeliveryDateLayout chooses between a placeholder made of two
 * string resources and a locale-formatted date, while DeliveryRangeLayout shows a range string as
 * given. Both reuse the same icon and text test tags, so UI tests locate either layout and either
 * branch the same way.
 */
package com.dranero.android.checkout.customview.hexaDsm.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.cartcheckout.commons.utilities.compose.TextComposables
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles

import unnamed.DeliveryTextStyle
import androidx.compose.ui.text.intl.Locale
import unnamed.simpleDateToCurrentLocale
import com.dranero.android.checkout.R

@Composable
fun DeliveryDateLayout(date: String, submitOrderWithoutDeliveryDate: Boolean?) {
    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            size = Size.LARGE,
            name = Name.CALENDAR,
            modifier = Modifier.testTag("deliveryCalendarIcon")
        )
        // No date chosen while ordering without one is allowed: show the placeholder text
        if (submitOrderWithoutDeliveryDate == true && date.isEmpty()) {
            // The placeholder keeps the same start padding and test tag as the date text, so the
            // row lines up and tests find "deliveryCalendarText" in both branches.
            TextComposables(
                R.string.deliveryScheduleNoneText,
                R.string.deliveryScheduleNoneDetailText,
                DeliveryTextStyle.DEFAULT,
                Modifier
                    .padding(start = dimensionResource(id = R.dimen.calendarTextStartPadding))
                    .testTag("deliveryCalendarText")
            )
        } else {
            // The date is converted with the locale of the current Compose configuration.
            Text(
                text = date.simpleDateToCurrentLocale(Locale.current),
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.calendarTextStartPadding))
                    .testTag("deliveryCalendarText"),
                style = TextStyles.descriptionStyle(Color.Unspecified)
            )
        }
    }
}

@Composable
fun DeliveryRangeLayout(deliveryRange: String) {
    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            size = Size.LARGE,
            name = Name.CALENDAR,
            modifier = Modifier.testTag("deliveryCalendarIcon")
        )
        Text(
            text = deliveryRange,
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.calendarTextStartPadding))
                .testTag("deliveryCalendarText"),
            style = TextStyles.descriptionStyle(Color.Unspecified)
        )
    }
}

@Composable
@Preview
private fun Preview() {
    // This preview only exercises the placeholder branch.
    PreviewTools {
        DeliveryDateLayout(date = "", submitOrderWithoutDeliveryDate = true)
    }
}
