package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.datasource.ProcessByV2EndPoint
import org.koin.core.scope.Scope
import unnamed.nz2

internal object ProcessByV2EndPointDefinition :
    (Scope, nz2) -> ProcessByV2EndPoint {
    /**
     * Needs the OrderHistoryServiceV2 instance, orderMapper and featureFlagProvider, each looked
     * up by type in the scope.
     */
    override fun invoke(scope: Scope, parameters: nz2): ProcessByV2EndPoint =
        ProcessByV2EndPoint(
            orderHistoryServiceV2 = scope.get(),
            orderMapper = scope.get(),
            featureFlagProvider = scope.get()
        )
}
