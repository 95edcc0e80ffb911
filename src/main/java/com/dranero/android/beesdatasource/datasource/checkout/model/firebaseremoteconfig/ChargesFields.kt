package com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig

/** The charges of an order summary, by the names the pricing service gives them. */
enum class ChargesFields {
    LOGISTIC_COST,
    FRANCHISING
}
