package com.dranero.android.rewards.data.domain.model

/** A category of the hub's carousel, opened in the given store. */
data class ClubBCategory(
    val id: String,
    val title: String,
    val image: String? = null,
    val storeId: String? = null
)
