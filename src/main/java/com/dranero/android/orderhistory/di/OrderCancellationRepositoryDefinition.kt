/*
 * Binds OrderCancellationRepository to OrderCancellationRepositoryImpl for Koin: the
 * implementation is built from the scope's CancellationService and configuration. Because the
 * declared return type is the interface, consumers resolve and receive only
 * OrderCancellationRepository.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.datasource.OrderCancellationRepository
import com.dranero.android.orderhistory.datasource.OrderCancellationRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlinx.coroutines.Dispatchers

/**
 * Each call of invoke makes a new implementation instance, and any parameters passed at resolution
 * are ignored.
 */
internal object OrderCancellationRepositoryDefinition : (
    Scope,
    ParametersHolder,
) -> OrderCancellationRepository {
    /**
     * The dispatcher comes from Dispatchers.IO, not from Koin. The cancellation use cases take Dispatchers.Default
     * instead.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderCancellationRepository =
        OrderCancellationRepositoryImpl(
            cancellationService = scope.get(),
            orderHistoryConfiguration = scope.get(),
            coroutineDispatcher = Dispatchers.IO
        )
}
