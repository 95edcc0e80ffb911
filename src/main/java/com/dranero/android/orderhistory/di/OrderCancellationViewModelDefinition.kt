/*
 * Builds OrderCancellationViewModel from the scope's saved state together with the use cases that
 * fetch cancellation reasons and submit one; the parameters holder passed in is ignored entirely.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OrderCancellationViewModelDefinition : (Scope, ParametersHolder) -> OrderCancellationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderCancellationViewModel {
        return OrderCancellationViewModel(
            savedState = scope.get(),
            getCancellationReasonsUseCase = scope.get(),
            submitCancellationReasonUseCase = scope.get()
        )
    }
}
