package com.dranero.android.rewards.data.domain.model

/**
 * Kinds of rewards failures. HTTP failures are typed by their status code ([fromHttpCode]); the
 * others come from the app itself.
 */
enum class RewardsErrorType(val httpCode: Int? = null) {
    NO_PROGRAM_AVAILABLE(403),
    USER_NOT_ENROLLED(404),
    REQUEST_BEING_PROCESSED(409),
    CANCELED_CHALLENGE(410),
    COMMON_HTTP_CODE,
    NETWORK_UNAVAILABLE,
    REWARDS_EXCEPTION;

    companion object {
        /** A status code with no type of its own is a [COMMON_HTTP_CODE]. */
        fun fromHttpCode(code: Int): RewardsErrorType =
            entries.firstOrNull { it.httpCode == code } ?: COMMON_HTTP_CODE
    }
}
