/*
 * Builds ProcessByV2EndPoint from three scope dependencies: the OrderHistoryServiceV2 API, an
 * order mapper and a feature flag provider. Each call of invoke makes a new instance.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.datasource.ProcessByV2EndPoint
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ProcessByV2EndPointDefinition :
    (Scope, ParametersHolder) -> ProcessByV2EndPoint {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProcessByV2EndPoint =
        ProcessByV2EndPoint(
            orderHistoryServiceV2 = scope.get(),
            orderMapper = scope.get(),
            featureFlagProvider = scope.get()
        )
}
