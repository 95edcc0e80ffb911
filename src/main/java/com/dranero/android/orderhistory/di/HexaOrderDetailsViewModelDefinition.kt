/*
 * Koin factory for HexaOrderDetailsViewModel: the saved state handle, order details use case,
 * reorder use case and configuration each come from the scope by constructor type, and the
 * parameters holder is ignored.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.ui.orderdetails.hexa.HexaOrderDetailsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object HexaOrderDetailsViewModelDefinition : (Scope, ParametersHolder) -> HexaOrderDetailsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HexaOrderDetailsViewModel {
        return HexaOrderDetailsViewModel(
            savedStateHandle = scope.get(),
            getOrderDetailsUseCase = scope.get(),
            reorderUseCase = scope.get(),
            configuration = scope.get()
        )
    }
}
