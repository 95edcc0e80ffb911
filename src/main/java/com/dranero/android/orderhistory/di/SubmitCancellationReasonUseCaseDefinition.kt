package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.usecase.cancellation.SubmitCancellationReasonUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlinx.coroutines.Dispatchers

internal object SubmitCancellationReasonUseCaseDefinition : (
    Scope,
    ParametersHolder,
) -> SubmitCancellationReasonUseCase {
    /**
     * Wired like GetCancellationReasonsUseCaseDefinition: the repository and account use case come
     * from the scope, and the dispatcher from Dispatchers.Default.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubmitCancellationReasonUseCase =
        SubmitCancellationReasonUseCase(
            orderCancellationRepository = scope.get(),
            getAccountUseCase = scope.get(),
            coroutineDispatcher = Dispatchers.Default
        )
}
