package com.dranero.android.rewards.data.domain.model

/** One line of the points history. */
data class TransactionHistory(
    val type: String,
    val points: String,
    val idNumber: String?,
    val dateTime: String,
    val details: String?
) {
    /** The names the history's screen reads: the id, the time, the kind as its title, the details as its message
     * and the points as a number. */
    val id: String? get() = idNumber
    val timestamp: String get() = dateTime
    val title: String get() = type
    val message: String? get() = details
    val amount: Int get() = points.toIntOrNull() ?: 0
}
