/*
 * Holds the nullable featured-offers flags and platform id that CardViewListenerImpl reads.
 */
package com.dranero.android.beerrecommender.listeners

data class FeaturedOffersListenerParameters (
    val platformId: String? = null,
    val linkEnabled: Boolean? = null,
    val isMinimumAmountEnabled: Boolean? = null,
)
