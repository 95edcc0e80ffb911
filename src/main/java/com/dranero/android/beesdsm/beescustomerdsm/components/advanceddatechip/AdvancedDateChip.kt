/*
 * Renders an expiry chip: a calendar icon tinted with the chip colour beside a status badge whose
 * text holds the formatted expiry date, the day count and a pluralised day word. AdvancedDateChip
 * turns props.expirationDate into display text with the String formatDate, then passes it, the
 * props and the Android Context to buildBadgeStatusParameters, which builds the badge parameters.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip

import android.content.Context

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.beescustomerdsm.R
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.BadgeStatus
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.Color
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev1.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.sdk.commons.extensions.capitalize

import java.text.SimpleDateFormat
import java.util.Locale

import unnamed.formatDate

@Composable
fun AdvancedDateChip(
    modifier: Modifier = Modifier,
    props: AdvancedDateChipProps,
) {
    val context = LocalContext.current
    // Both values are computed once and recomputed only when their inputs change.
    val date = remember(props.expirationDate) { formatDate(props.expirationDate) }
    // Because the props are a data class, a change to any of their fields rebuilds the badge
    // parameters.
    val badgeStatusProps = remember(props, date, context) {
        buildBadgeStatusParameters(props, date, context)
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        DSMIcon(
            modifier = Modifier.testTag("advancedDateChipIcon"),
            parameters = IconParameters(
                size = Size.LARGE,
                name = Name.CALENDAR,
                color = props.color.color,
            )
        )
        BadgeStatus(
            modifier = Modifier.testTag("advancedDateChipBackground"),
            parameters = badgeStatusProps
        )
    }
}

/**
 * The colour is mapped through Enum.valueOf on the constant name, so each chip colour needs a
 * badge Color with the same name, or IllegalArgumentException is thrown.
 */
fun buildBadgeStatusParameters(
    props: AdvancedDateChipProps,
    date: String?,
    context: Context,
) = Parameters(
    color = Color.valueOf(props.color.name),
    text = context.resources.run {
        // The arguments go in the order date, daysLeft, day word; getQuantityString picks the
        // word's plural form from daysLeft, so 1 and 16 can give different words.
        getString(
            R.string.adc_expire_message,
            date,
            props.daysLeft,
            getQuantityString(R.plurals.adc_days, props.daysLeft)
        )
    }
)

// Turns a "yyyy-MM-dd" date into "<capitalized short month without trailing dot> <day>".
fun formatDate(date: String): String {
    val inputSdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val parsedDate = inputSdf.parse(date)
    val dayOfTheMonth = parsedDate?.formatDate("d")
    // For example, "2022-02-19" gives the day "19", and a month abbreviation such as "feb."
    // becomes "Feb", so the result is "Feb 19".
    val month = parsedDate?.formatDate("MMM")?.capitalize()?.removeSuffix(".")

    return "$month $dayOfTheMonth"
}
