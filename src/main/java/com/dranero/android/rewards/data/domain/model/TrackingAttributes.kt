package com.dranero.android.rewards.data.domain.model

/** What a redeemable card reports with its events: the combo it shows and where it is shown. */
data class TrackingAttributes(
    val originalCombo: Combo,
    var screenName: String? = null,
    val combosListSize: Int = 0,
    var lastInteraction: String? = null,
    var variantSelected: String? = null,
    val variantTypes: List<String> = emptyList()
)
