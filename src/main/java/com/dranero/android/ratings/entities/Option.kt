package com.dranero.android.ratings.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One answer a question offers: its key, sent with the rating, and the text shown.
 */
data class Option(
    @SerializedName("optionKey")
    val optionKey: String,
    @SerializedName("optionValue")
    val optionValue: String
) : Serializable
