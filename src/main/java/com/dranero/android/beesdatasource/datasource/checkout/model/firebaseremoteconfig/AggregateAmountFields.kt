package com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig

/** The aggregate amounts of an order summary, by the names the pricing service gives them. */
enum class AggregateAmountFields {
    OVERPRICE
}
