package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.datasource.OrderCancellationRepository
import com.dranero.android.orderhistory.datasource.OrderCancellationRepositoryImpl
import org.koin.core.scope.Scope
import unnamed.nz2
import unnamed.s93

internal object OrderCancellationRepositoryDefinition : (
    Scope,
    nz2,
) -> OrderCancellationRepository {
    /**
     * The dispatcher comes from s93.b(), not from Koin. The cancellation use cases take s93.a()
     * instead.
     */
    override fun invoke(scope: Scope, parameters: nz2): OrderCancellationRepository =
        OrderCancellationRepositoryImpl(
            cancellationService = scope.get(),
            orderHistoryConfiguration = scope.get(),
            coroutineDispatcher = s93.b()
        )
}
