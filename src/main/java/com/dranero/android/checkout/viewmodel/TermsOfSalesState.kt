/*
 * Reducer that rebuilds termsOfSalesViewData from the given terms of sales and from whether the
 * view model currently shows the payment method.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.remoteconfig.TermsOfSales
import unnamed.TermsOfSalesViewData

internal class TermsOfSalesState(
    private val termsOfSales: TermsOfSales,
    private val model: CheckoutContentHexaDsmViewModel
) : (
    com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) -> com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState {

    override fun invoke(
        state: com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) = state.copy(
        termsOfSalesViewData = TermsOfSalesViewData(
            termsOfSales = termsOfSales,
            shouldShowPaymentTerms = model.isPaymentMethodShown()
        )
    )

}
