package com.dranero.android.ratings.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A question of a rating configuration: its text, how its options are chosen (SINGLE_CHOICE or
 * MULTIPLE_CHOICE) and the options offered.
 */
data class Question(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("optionsType")
    val optionsType: String? = null,
    @SerializedName("options")
    val options: List<Option> = emptyList()
) : Serializable
