package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.DeliveryCalendarViewModel
import kotlin.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DeliveryCalendarViewModelFactory : Function2<Scope, ParametersHolder, DeliveryCalendarViewModel> {
    /**
     * The second argument is unnamed and resolved by position. The cart comes from position 0 of
     * parameters, and the seller, a String, from position 1.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeliveryCalendarViewModel = DeliveryCalendarViewModel(
        fetchOrderInfoUseCase = scope.get(),
        scope.get(),
        coroutineContextProvider = scope.get(),
        segmentUseCase = scope.get(),
        cartId = parameters.elementAt(0, String::class),
        vendorId = parameters.elementAt(1, String::class)
    )
}
