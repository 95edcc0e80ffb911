package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.usecase.cancellation.GetCancellationReasonsUseCase
import org.koin.core.scope.Scope
import unnamed.nz2
import unnamed.s93

internal object GetCancellationReasonsUseCaseDefinition : (
    Scope,
    nz2,
) -> GetCancellationReasonsUseCase {
    /**
     * coroutineDispatcher is called from s93.a() directly rather than resolved from the scope, so
     * a Koin definition cannot replace it.
     */
    override fun invoke(scope: Scope, parameters: nz2): GetCancellationReasonsUseCase =
        GetCancellationReasonsUseCase(
            orderCancellationRepository = scope.get(),
            getAccountUseCase = scope.get(),
            coroutineDispatcher = s93.a()
        )
}
