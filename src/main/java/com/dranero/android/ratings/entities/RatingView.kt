package com.dranero.android.ratings.entities

/**
 * What the rating prompt shows; a view without a question is not shown.
 */
data class RatingView(
    val question: Question? = null
)
