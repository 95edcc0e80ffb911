package com.dranero.android.rewards.data.domain.model

/** The statuses the challenge service sends; [value] is the name on the wire. */
enum class ChallengeStatusEnum(val value: String) {
    AVAILABLE("AVAILABLE"),
    ACCEPTED("ACCEPTED"),
    PENDING("PENDING"),
    COMPLETED("COMPLETED"),
    FAILED("FAILED"),
    EXPIRED("EXPIRED")
}
