/*
 * Supplies ProductsEditViewModel with its handle, order history configuration, account use case
 * and order edit use case, all from the scope by type; the named arguments keep each dependency on
 * its intended parameter.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.ui.edit.products.ProductsEditViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ProductsEditViewModelDefinition : (Scope, ParametersHolder) -> ProductsEditViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductsEditViewModel {
        return ProductsEditViewModel(
            handle = scope.get(),
            orderHistoryConfiguration = scope.get(),
            getAccountUseCase = scope.get(),
            orderEditUseCase = scope.get()
        )
    }
}
