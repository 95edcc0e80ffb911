/*
 * Holds the values for the points message and turns them into one localized string, reading
 * resources during composition.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pointstobeearned

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.util.Locale
import com.dranero.android.beesdsm.beescustomerdsm.R.plurals as Plurals
import com.dranero.android.beesdsm.beescustomerdsm.R.string as Strings
import unnamed.formatNumber

data class PointsToBeEarnedProps(
    val titleId: Int = Strings.points_to_be_earned_title,
    val points: Int,
    val amountSpent: Double,
    val locale: Locale
) {

    /**
     * Must run in a composable because it reads resources. The formatted number, the plural word
     * and the amount fill the message template in that order.
     */
    @Composable
    fun getFormattedPointsToBeEarnedMessage(): String {
        val pointString = formatNumber(points, locale)
        // The count only selects the plural form. No format arguments are passed.
        val pointsWithVariantString = pluralStringResource(Plurals.points, points)
        // Both fraction limits are zero, so 1_000.0 shows as a whole amount without decimals.
        val priceFormat = locale.formatCurrency(amountSpent, minimumFractionDigits = 0, maximumFractionDigits = 0)
        return stringResource(
            Strings.points_to_be_earned_message,
            pointString,
            pointsWithVariantString,
            priceFormat
        )
    }
}
