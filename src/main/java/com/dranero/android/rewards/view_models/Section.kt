package com.dranero.android.rewards.view_models

/** The rewards hub's sections, as the screen reports a tap on one. */
enum class Section {
    HEADER,
    SUGGESTED_CHALLENGES,
    YOUR_CHALLENGES,
    CATEGORIES,
    BENEFIT,
    BANK,
    REDEMPTION
}
