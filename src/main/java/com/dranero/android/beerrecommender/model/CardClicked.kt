package com.dranero.android.beerrecommender.model

import com.dranero.android.beerrecommender.enums.CardLocation

/**
 * The last recommender card the user clicked: its recommender (use case name), where it was shown
 * and its position, kept so the carousel can come back to it.
 */
data class CardClicked(
    val viewName: String,
    val type: CardLocation,
    val position: Int
)
