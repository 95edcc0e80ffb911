package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.CheckoutContentViewModel
import kotlin.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Nine dependencies are resolved from the scope by constructor type. orderIdParam comes from
 * position 0 of parameters and orderStatusParam from position 1.
 */
internal object CheckoutContentViewModelFactory : Function2<Scope, ParametersHolder, CheckoutContentViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutContentViewModel {
        return CheckoutContentViewModel(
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
