package com.dranero.android.checkout.paymentselection.presentation.model.mapper

import com.dranero.android.checkout.paymentselection.presentation.model.PaymentSelectionWebViewArguments
import unnamed.PaymentSelectionWebViewArgumentsDto

/**
 * dtoToModel never returns normally, so every call site must expect a NullPointerException.
 */
class PaymentSelectionWebViewArgumentsMapper {

    fun dtoToModel(paymentSelectionWebViewArgumentsDto: PaymentSelectionWebViewArgumentsDto): PaymentSelectionWebViewArguments {
        // No mapping is available; this always fails.
        throw NullPointerException()
    }
}
