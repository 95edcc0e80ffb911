package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.DeliveryCalendarViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.nz2

internal object DeliveryCalendarViewModelFactory : Function2<Scope, nz2, DeliveryCalendarViewModel> {
    /**
     * The second argument is unnamed and resolved by position. orderId comes from position 0 of
     * nz, and selectedWindowIndexParam, a String, from position 1.
     */
    override fun invoke(scope: Scope, nz: nz2) = DeliveryCalendarViewModel(
        fetchOrderInfoUseCase = scope.get(),
        scope.get(),
        coroutineContextProvider = scope.get(),
        analyticsTracker = scope.get(),
        orderId = nz.a(0, String::class),
        selectedWindowIndexParam = nz.a(1, String::class)
    )
}
