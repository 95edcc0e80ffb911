package com.dranero.android.beerrecommender.enums

/** Where a quick-order button sits, as the button-clicked event names the screen. */
enum class QuickOrderLocation(val screenName: String) {
    RECOMMENDER_CELL("Homepage")
}
