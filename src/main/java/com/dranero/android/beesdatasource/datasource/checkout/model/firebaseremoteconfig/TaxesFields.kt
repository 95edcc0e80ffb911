package com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig

/** The taxes of an order summary, by the names the pricing service and the remote config give them. */
enum class TaxesFields {
    QST,
    GST,
    DepositAmount
}
