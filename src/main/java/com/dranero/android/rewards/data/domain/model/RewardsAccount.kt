package com.dranero.android.rewards.data.domain.model

import java.io.Serializable

/** The account the rewards requests are made for, as the preferences keep it. */
data class RewardsAccount(
    val accountId: String,
    val displayName: String,
    val userId: String,
    val vendorId: String? = null,
    val currentStoreId: String? = null,
    val defaultStoreId: String? = null
) : Serializable
