package com.dranero.android.checkout.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The purchase-order number and date (millis) the shopper entered, handed back to the checkout.
 */
@Parcelize
data class PurchaseOrderDetailConfig(
    val poNumberValue: String,
    val poDateValue: Long
) : Parcelable
