package com.dranero.android.beerrecommender.enums

/** An alert a recommended card shows, with the name and type the alert-displayed event reports. */
enum class AlertDetails(val alertName: String, val alertType: String) {
    OUT_OF_STOCK("Out of stock", "Warning"),
    NO_SIMILAR_PRODUCTS("No similar products", "Info")
}
