package com.dranero.android.beesdatasource.datasource.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A place where an order can be picked up, with the address parts that the checkout shows.
 */
@Parcelize
data class Location(
    val name: String = "",
    val streetAddress: String = "",
    val number: String = "",
    val city: String = "",
    val state: String = "",
    val addressAdditionalInformation: String = "",
    val zipCode: String = ""
) : Parcelable
