package com.dranero.android.rewards.data.domain.model

/** One line of the points history. */
data class TransactionHistory(
    val type: String,
    val points: String,
    val idNumber: String?,
    val dateTime: String,
    val details: String?
)
