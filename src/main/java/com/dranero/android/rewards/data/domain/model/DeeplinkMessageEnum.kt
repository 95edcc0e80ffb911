package com.dranero.android.rewards.data.domain.model

/** Messages logged when a rewards page that a deeplink asked for cannot be shown. */
enum class DeeplinkMessageEnum(val message: String) {
    ACCOUNT_NOT_ELIGIBLE("Account not eligible for the rewards program"),
    ACCOUNT_NOT_ENROLLED("Account not enrolled in the rewards program"),
    CHALLENGE_NOT_FOUND("Challenge not found"),
    NO_RESULTS_AVAILABLE("No results available"),
    SYSTEM_ERROR("System error")
}
