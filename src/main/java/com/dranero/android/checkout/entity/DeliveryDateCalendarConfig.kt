package com.dranero.android.checkout.entity

import unnamed.normalizeDate
import android.os.Parcelable
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import kotlinx.parcelize.Parcelize

/**
 * What the delivery calendar needs to offer and reprice a date: the cart, the date chosen so far
 * (-1 for none), the windows and their labels, and the order's payment and coupon.
 */
@Parcelize
data class DeliveryDateCalendarConfig(
    val cartId: String,
    val retrieveDateMillis: Long,
    val checkoutMessageWarning: String,
    val paymentMethod: PaymentMethod?,
    val deliveryWindows: List<DeliveryWindow>,
    val dateLabels: List<String>,
    val maxDaysAhead: Int,
    val couponCode: String,
    val vendorId: String
) : Parcelable {

    /** An express window is among those offered. */
    val hasExpressDate: Boolean
        get() = deliveryWindows.any { it.type == "EXPRESS" }

    /** An alternative (flexible) window is among those offered. */
    val hasAlternativeDate: Boolean
        get() = deliveryWindows.any { it.alternative }

    /** The type of the first window holding the day [dateMillis]; empty when none holds it. */
    fun getDateType(dateMillis: Long): String = deliveryWindows.firstOrNull {
        val start = parseDateString(it.startDate).normalizeDate().timeInMillis
        val end = parseDateString(it.endDate).normalizeDate().timeInMillis
        dateMillis in start..end
    }?.type ?: ""
}
