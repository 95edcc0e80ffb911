package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.usecase.cancellation.GetCancellationReasonsUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlinx.coroutines.Dispatchers

internal object GetCancellationReasonsUseCaseDefinition : (
    Scope,
    ParametersHolder,
) -> GetCancellationReasonsUseCase {
    /**
     * coroutineDispatcher is called from Dispatchers.Default directly rather than resolved from the scope, so
     * a Koin definition cannot replace it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCancellationReasonsUseCase =
        GetCancellationReasonsUseCase(
            orderCancellationRepository = scope.get(),
            getAccountUseCase = scope.get(),
            coroutineDispatcher = Dispatchers.Default
        )
}
