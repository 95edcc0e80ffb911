package com.dranero.android.beerrecommender.model

/** The promotion of a recommended product, as analytics reports it. */
data class DealItem(
    val id: String?,
    val type: String?,
    val name: String?
)
