package com.dranero.android.beerrecommender.enums

/** Where a recommended card is shown: in a carousel or in a list. */
enum class CardLocation {
    CAROUSEL,
    LIST
}
