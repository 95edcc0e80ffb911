package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.PurchaseOrderDetailHexaDsmViewModel
import kotlin.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object PurchaseOrderDetailHexaDsmViewModelFactory :
    Function2<Scope, ParametersHolder, PurchaseOrderDetailHexaDsmViewModel> {
    /**
     * Only the order id is read, from position 0 of parameters. Configuration and analytics are resolved
     * from the scope by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PurchaseOrderDetailHexaDsmViewModel {
        return PurchaseOrderDetailHexaDsmViewModel(
            fetchConfigurationUseCase = scope.get(),
            orderId = parameters.elementAt(0, String::class),
            analyticsTracker = scope.get()
        )
    }
}
