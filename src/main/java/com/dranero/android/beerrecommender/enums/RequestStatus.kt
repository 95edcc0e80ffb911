package com.dranero.android.beerrecommender.enums

/** Where a recommendation request stands: running, answered or failed. */
enum class RequestStatus {
    LOADING,
    LOADED,
    ERROR
}
