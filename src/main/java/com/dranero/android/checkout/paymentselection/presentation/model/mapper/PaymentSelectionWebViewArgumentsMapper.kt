/*
 * Converts the web view arguments DTO into the presentation model, copying orderId, total and
 * reference positionally, so their order must match the model's constructor.
 */
package com.dranero.android.checkout.paymentselection.presentation.model.mapper

import com.dranero.android.checkout.paymentselection.presentation.model.PaymentSelectionWebViewArguments
import unnamed.PaymentSelectionWebViewArgumentsDto

class PaymentSelectionWebViewArgumentsMapper {

    fun dtoToModel(paymentSelectionWebViewArgumentsDto: PaymentSelectionWebViewArgumentsDto): PaymentSelectionWebViewArguments {
        return with(paymentSelectionWebViewArgumentsDto) { PaymentSelectionWebViewArguments(orderId, total, reference) }
    }
}
