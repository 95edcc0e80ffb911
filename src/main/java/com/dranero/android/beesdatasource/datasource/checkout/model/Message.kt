package com.dranero.android.beesdatasource.datasource.checkout.model

import com.google.gson.annotations.SerializedName

/**
 * A message of the order service: a refused order's reason, by module.
 */
data class Message(
    @SerializedName("text") val text: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("module") val module: String? = null
)

data class CheckoutErrorMessage(
    @SerializedName("messages") val messages: List<Message> = emptyList()
)
