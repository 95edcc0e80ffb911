/*
 * Builds a DeliveryDateEditViewModel for Koin by resolving all four constructor dependencies from
 * the given scope, each by its declared parameter type; the ParametersHolder is never read, so
 * call-site parameters never reach the view model.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.ui.edit.deliverydate.DeliveryDateEditViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DeliveryDateEditViewModelDefinition : (Scope, ParametersHolder) -> DeliveryDateEditViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeliveryDateEditViewModel {
        return DeliveryDateEditViewModel(
            handle = scope.get(),
            getAccountUseCase = scope.get(),
            orderEditUseCase = scope.get(),
            orderHistoryConfiguration = scope.get()
        )
    }
}
