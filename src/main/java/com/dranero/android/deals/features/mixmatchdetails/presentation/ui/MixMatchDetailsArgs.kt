package com.dranero.android.deals.features.mixmatchdetails.presentation.ui

/** The mix & match a details screen opens: its promotion, its name, the screen's name and the one it was opened from. */
data class MixMatchDetailsArgs(
    val promotionId: String,
    val promotionName: String?,
    val screenName: String = "Mix and Match Details",
    val referrer: String,
)
