package com.dranero.android.beesdatasource.datasource.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A message of the order service: a refused order's reason, by module.
 */
@Parcelize
data class Message(
    @SerializedName("text") val text: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("module") val module: String? = null
) : Parcelable

data class CheckoutErrorMessage(
    @SerializedName("messages") val messages: List<Message> = emptyList()
)
