/*
 * Creates a ProductCardUseCase for Koin from three scope bindings: the user repository, a
 * FeatureFlagProvider and SDKAnalyticsDI.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.productcard.ProductCardUseCase
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.FeatureFlagProvider

internal object ProductCardDefinition :
    Function2<Scope, ParametersHolder, ProductCardUseCase> {
    /**
     * The FeatureFlagProvider binding goes to the sdkFeatureFlagsDI parameter, and SDKAnalyticsDI
     * to sdkAnalyticsDI. A missing binding for any of the three makes get throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ProductCardUseCase(
        userRepository = scope.get<UserRepository>(),
        sdkFeatureFlagsDI = scope.get<FeatureFlagProvider>(),
        sdkAnalyticsDI = scope.get<SDKAnalyticsDI>(),
    )
}
