package com.dranero.android.beesdatasource.datasource.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Whom an order is placed for, as the order request carries it: the account's own store ("true")
 * or not ("false"), and the filter naming the chosen sub-client ("['id']", or "[]" for none).
 */
@Parcelize
data class SubClient(
    @SerializedName("type") val type: String,
    @SerializedName("filter") val filter: String?
) : Parcelable
