package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.DeliveryCalendarViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DeliveryCalendarViewModelFactory : Function2<Scope, ParametersHolder, DeliveryCalendarViewModel> {
    /**
     * The second argument is unnamed and resolved by position. orderId comes from position 0 of
     * nz, and selectedWindowIndexParam, a String, from position 1.
     */
    override fun invoke(scope: Scope, nz: ParametersHolder) = DeliveryCalendarViewModel(
        fetchOrderInfoUseCase = scope.get(),
        scope.get(),
        coroutineContextProvider = scope.get(),
        analyticsTracker = scope.get(),
        orderId = nz.elementAt(0, String::class),
        selectedWindowIndexParam = nz.elementAt(1, String::class)
    )
}
