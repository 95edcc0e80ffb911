/*
 * Holds one delivery option together with mutable display state that callers set after
 * construction, and turns both into UI values. The fee text and colour follow isFree, and
 * getTypeInfo picks an icon, colour and title from the type. getFormattedDate rewrites the stored
 * date for display and yields an empty string when parsing fails or no locale is held.
 */
package com.dranero.android.checkout.entity

import androidx.compose.runtime.Composable
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.sdk.commons.extensions.capitalize
import java.text.SimpleDateFormat
import unnamed.LocaleHolder
import androidx.compose.ui.res.stringResource
import com.dranero.android.checkout.R

data class DeliverySelection(
    val date: String,
    val type: DeliveryType,
    val fee: Double,
    val amountLeftToAvoidFee: Double?,
    val maximumOrderTotal: Double?,
    val deliveryWindowId: String,
    val alternative: Boolean
) {
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode, toString
     * and copy, so a copy starts with all of them reset to their defaults.
     */
    var isFree = false
    var isSelected = false
    var shouldDisplayAmountLeft = false
    var formattedDeliveryFee: String = ""
    var amountLeftToAvoidFeeFormatted: String = ""

    @Composable
    fun getDeliveryFeeText(): String =
        if (isFree) stringResource(R.string.deliverySelectionFreeDelivery) else formattedDeliveryFee

    fun getFeeColor(): Int =
        if (isFree) R.color.colorGreen else R.color.colorBrandPrimary

    /**
     * Reads date as yyyy-MM-dd, formats it with pattern, deletes every occurrence of
     * stringToReplace, then capitalises each word.
     */
    fun getFormattedDate(
        pattern: String,
        stringToReplace: String
    ): String =
        try {
            val currentLocale = LocaleHolder.instance
            val inputFormatter = SimpleDateFormat("yyyy-MM-dd", currentLocale.get())
            val displayFormatter = SimpleDateFormat(pattern, currentLocale.get())
            val formatted = displayFormatter
                .format(inputFormatter.parse(date))
                .replace(stringToReplace, "")

            // Splitting on runs of whitespace collapses gaps left by the removal into single
            // spaces.
            currentLocale.get()
                ?.let { locale ->
                    formatted.trim().split("\\s+".toRegex()).joinToString(" ") { it.capitalize(locale) }
                } ?: ""
        } catch (e: Exception) {
            ""
        }

    /**
     * Returns icon, colour resource and title string resource; the when covers all three types.
     */
    fun getTypeInfo(): Triple<Name, Int, Int> =
        when (type) {
            DeliveryType.EXPRESS -> Triple(Name.EXPRESS_DELIVERY, R.color.colorBlue, R.string.deliverySelectionExpressTitle)
            DeliveryType.REGULAR -> Triple(Name.CALENDAR, R.color.colorBrandPrimary, R.string.deliverySelectionNextTitle)
            DeliveryType.FLEX -> Triple(Name.CALENDAR_CLOCK, R.color.colorOrange, R.string.deliverySelectionFlexibleTitle)
        }

    fun shouldDisplayAmountLeftMessage(): Pair<String, Boolean> = amountLeftToAvoidFeeFormatted to shouldDisplayAmountLeft
}
