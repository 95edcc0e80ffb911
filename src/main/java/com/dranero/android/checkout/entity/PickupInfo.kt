package com.dranero.android.checkout.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate

/**
 * Where and when the shopper picks the order up instead of having it delivered.
 */
@Parcelize
data class PickupInfo(
    val location: Location? = null,
    val pickupDate: PickupDate? = null
) : Parcelable {
    /** Neither a place nor a date chosen: the order goes by standard delivery. */
    fun isEmpty(): Boolean = location == null && pickupDate == null
}
