/*
 * Parcelable set of order identifiers, payment choice and coupon passed between screens; no window
 * is selected by default, and payWithPoints stays null unless given.
 */
package com.dranero.android.checkout.entity

import android.os.Parcelable
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliverySelectionConfig(
    val orderInfo: OrderInfo?,
    val cartId: String,
    val vendorId: String,
    val accountId: String,
    val paymentMethod: PaymentMethod?,
    val couponCode: String,
    val selectedDeliveryWindowId: String = "",
    val payWithPoints: Int? = null
) : Parcelable
