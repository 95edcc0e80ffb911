/*
 * Koin definition that builds the domain GetDealsUseCase from five collaborators, each looked up
 * by type in the calling scope: flags, a deals source, the V3 promotions repository, a deals
 * repository and combo inventory.
 */
package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.deals.domain.GetDealsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import unnamed.DealsRepository
import unnamed.DealsSource

internal object GetDealsUseCaseFactory : (
        Scope, ParametersHolder
) -> GetDealsUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetDealsUseCase {
        // Arguments follow the constructor's order, and any unbound type makes scope.get throw
        // before construction.
        return GetDealsUseCase(
            scope.get<BrowseFlags>(),
            scope.get<DealsSource>(),
            scope.get<DealsPromotionsRepositoryV3>(),
            scope.get<DealsRepository>(),
            scope.get<ComboInventoryRepository>(),
        )
    }
}
