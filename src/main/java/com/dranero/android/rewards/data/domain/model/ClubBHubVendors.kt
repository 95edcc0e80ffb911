package com.dranero.android.rewards.data.domain.model

/** The ids of the vendors (delivery centres) of the account's rewards. */
data class ClubBHubVendors(
    val vendors: List<String>
) {
    /** The ids as the feature-flag service takes them, e.g. `[a,b]`. */
    fun joinIdsWithBrackets(): String = vendors.joinToString(separator = ",", prefix = "[", postfix = "]")
}
