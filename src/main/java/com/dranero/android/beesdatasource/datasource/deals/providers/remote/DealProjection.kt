package com.dranero.android.beesdatasource.datasource.deals.providers.remote

/**
 * How much of a deal the services return: the list's fields or a small subset.
 */
enum class DealProjection {
    LIST,
    SMALL
}
