package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.viewmodel.SubClientViewModel
import kotlin.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SubClientViewModelFactory : Function2<Scope, ParametersHolder, SubClientViewModel> {
    /**
     * Position 0 of parameters is read as an OrderInfo object, not a String like in the other factories.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubClientViewModel {
        return SubClientViewModel(
            subClientUseCase = scope.get(),
            orderInfo = parameters.elementAt(0, OrderInfo::class)
        )
    }
}
