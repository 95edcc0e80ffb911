package com.dranero.android.ratings.entities

import java.io.Serializable

/**
 * What the rating prompt shows: the question in the user's language (a view without a question is
 * not shown), the same question in English, and the rating scale with its threshold.
 */
data class RatingView(
    val question: Question? = null,
    val defaultQuestion: Question? = null,
    val min: Int = 0,
    val max: Int = 0,
    val threshold: Int = 0,
    val status: Status = Status.LOADED
) : Serializable
