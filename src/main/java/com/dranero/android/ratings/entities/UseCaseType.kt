package com.dranero.android.ratings.entities

/**
 * What a rating is about: a delivered order or a support ticket.
 */
enum class UseCaseType {
    ORDER,
    TICKET
}
