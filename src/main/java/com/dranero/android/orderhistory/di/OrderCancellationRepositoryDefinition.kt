package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.datasource.OrderCancellationRepository
import com.dranero.android.orderhistory.datasource.OrderCancellationRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.s93

internal object OrderCancellationRepositoryDefinition : (
    Scope,
    ParametersHolder,
) -> OrderCancellationRepository {
    /**
     * The dispatcher comes from s93.b(), not from Koin. The cancellation use cases take s93.a()
     * instead.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderCancellationRepository =
        OrderCancellationRepositoryImpl(
            cancellationService = scope.get(),
            orderHistoryConfiguration = scope.get(),
            coroutineDispatcher = s93.b()
        )
}
