package com.dranero.android.ratings.entities

import com.google.gson.annotations.SerializedName

/**
 * A question of a rating configuration.
 */
data class Question(
    @SerializedName("id")
    val id: String? = null
)
