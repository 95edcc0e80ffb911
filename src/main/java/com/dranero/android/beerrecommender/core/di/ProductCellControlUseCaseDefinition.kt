/*
 * Koin definition for ProductCellControlUseCase. The scope resolves its six constructor arguments
 * by type, so every one of them must be registered or resolution throws.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductCellControlUseCaseDefinition : Function2<Scope, ParametersHolder, ProductCellControlUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProductCellControlUseCase {
        // Argument order follows the constructor, and each type is inferred from its position, so
        // the number of get() calls must match the parameter count.
        return ProductCellControlUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
