package com.dranero.android.checkout.entity

import unnamed.normalizeDate
import android.os.Parcelable
import java.util.Calendar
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
    val vendorId: String,
    val accountId: String = "",
    val payWithPoints: Int? = null,
    val achievementProgress: Int = 100,
    val allowedDates: List<Long> = emptyList()
) : Parcelable {

    /** The day the calendar opens with chosen; -1 for none. */
    val selectedDate: Long
        get() = retrieveDateMillis

    val warningMessage: String
        get() = checkoutMessageWarning

    /** The days of the regular windows (midnight in millis): marked in the calendar. */
    val deliveryDates: List<Long>
        get() = daysOf(deliveryWindows.filter { !it.alternative })

    /** The days of the alternative windows: open to choose, not marked. */
    val alternativeDates: List<Long>
        get() = daysOf(deliveryWindows.filter { it.alternative })

    /** The id of the first window holding the day [dateMillis]; empty when none holds it. */
    fun getDeliveryWindowId(dateMillis: Long): String = deliveryWindows.firstOrNull {
        val start = parseDateString(it.startDate).normalizeDate().timeInMillis
        val end = parseDateString(it.endDate).normalizeDate().timeInMillis
        dateMillis in start..end
    }?.deliveryWindowId.orEmpty()

    private fun daysOf(windows: List<DeliveryWindow>): List<Long> = windows.flatMap { window ->
        val day = parseDateString(window.startDate) ?: return@flatMap emptyList()
        val end = parseDateString(window.endDate).normalizeDate().timeInMillis
        generateSequence(day.normalizeDate()) { (it.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) } }
            .map { it.timeInMillis }.takeWhile { it <= end }.toList()
    }.distinct().sorted()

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
