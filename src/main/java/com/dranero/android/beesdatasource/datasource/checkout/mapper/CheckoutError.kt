package com.dranero.android.beesdatasource.datasource.checkout.mapper

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutErrorMessage

/**
 * The order service refused an order, saying why in [checkoutErrorMessage].
 */
class CheckoutError(val checkoutErrorMessage: CheckoutErrorMessage) :
    Exception(checkoutErrorMessage.messages.firstOrNull()?.text)
