package com.dranero.android.beesdatasource.datasource.rewards.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The rewards service's points to be earned for one item.
 */
data class PointsToBeEarnedRemote(
    @SerializedName("itemId") val itemId: String,
    @SerializedName("points") val points: Int,
    @SerializedName("amountSpent") val amountSpent: Double
)
