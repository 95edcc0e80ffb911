package com.dranero.android.shopexcommons.shared_components

/**
 * The state of a product search that the search message shows: before a search, an error, no
 * results (with or without filters), no network, or products only sold on the web.
 */
enum class ProductSearchStatus {
    INIT,
    ERROR,
    EMPTY,
    NETWORK_ERROR,
    EMPTY_WITH_FILTERS,
    WEB_EXCLUSIVES
}
