package com.dranero.android.ratings.enums

/**
 * How a rating is given.
 */
enum class RatingType {
    STARS
}
