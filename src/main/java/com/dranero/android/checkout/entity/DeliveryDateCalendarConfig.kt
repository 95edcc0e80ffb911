package com.dranero.android.checkout.entity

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
) : Parcelable
