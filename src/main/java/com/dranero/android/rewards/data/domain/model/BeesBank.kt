package com.dranero.android.rewards.data.domain.model

/** The hub's Bees Bank banner: its image and the store page it opens. */
data class BeesBank(
    val imageUrl: String?,
    val storeLink: String?
)
