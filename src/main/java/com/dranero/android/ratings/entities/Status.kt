package com.dranero.android.ratings.entities

/**
 * Whether a rating view carries its loaded question, or stands for one still to be loaded.
 */
enum class Status {
    LOADED,
    NOT_LOADED
}
