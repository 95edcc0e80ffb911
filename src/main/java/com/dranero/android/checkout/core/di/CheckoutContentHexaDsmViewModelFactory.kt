package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel
import kotlin.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CheckoutContentHexaDsmViewModelFactory :
    Function2<Scope, ParametersHolder, CheckoutContentHexaDsmViewModel> {
    /**
     * Same shape as CheckoutContentViewModelFactory but with ten injected dependencies. Positions
     * 0 and 1 of parameters feed cartId and vendorId, so swapping them swaps the strings.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutContentHexaDsmViewModel {
        return CheckoutContentHexaDsmViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            cartId = parameters.elementAt(0, String::class),
            vendorId = parameters.elementAt(1, String::class)
        )
    }
}
