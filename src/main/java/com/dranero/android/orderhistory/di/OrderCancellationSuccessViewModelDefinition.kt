/*
 * Koin factory for OrderCancellationSuccessViewModel: saved state, configuration, the order
 * details and reorder use cases, and tracking are each resolved from the scope by constructor
 * type, so every one of them must be registered in Koin or resolution throws.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationSuccessViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OrderCancellationSuccessViewModelDefinition : (Scope, ParametersHolder) -> OrderCancellationSuccessViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderCancellationSuccessViewModel {
        return OrderCancellationSuccessViewModel(
            savedState = scope.get(),
            configuration = scope.get(),
            getOrderDetailsUseCase = scope.get(),
            reorderUseCase = scope.get(),
            orderDetailsTracking = scope.get()
        )
    }
}
