package com.dranero.android.checkout.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A window the order can be delivered in: REGULAR on the account's days, FLEX (alternative)
 * otherwise, with its fee, what is left to order to avoid the fee, and the largest order it takes.
 */
@Parcelize
data class DeliveryWindow(
    val startDate: String,
    val endDate: String,
    val deliveryWindowId: String,
    val alternative: Boolean,
    val type: String,
    val fee: Double,
    val amountLeftToAvoidFee: Double,
    val maximumOrderTotal: Double
) : Parcelable
