package com.dranero.android.checkout.entity

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import kotlinx.parcelize.Parcelize

/**
 * What the pickup-date step is opened with: the cart, the account and vendor whose pickup days it
 * lists, and the day already chosen, if any.
 */
@Parcelize
data class PickupDateConfig(
    val cartId: String,
    val accountId: String,
    val vendorId: String,
    val pickupDateSelected: PickupDate? = null
) : Parcelable
