package com.dranero.android.beerrecommender.usecases.productcellcontrol

/** What a cart call for a recommended item did: nothing yet, added or updated it, or removed it. */
enum class CartState {
    NONE,
    ADDED_UPDATED,
    REMOVED
}
