package com.dranero.android.rewards.data.domain.model

/** The challenge list sections, sent as the `section` query. */
enum class ChallengeSectionEnum {
    ALL_CHALLENGES,
    SUGGESTED_CHALLENGE,
    YOUR_CHALLENGE
}
