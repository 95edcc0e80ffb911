/*
 * Builds a CheckCartQuantityReachedUseCase for Koin from the cart repository, the trigger-quantity
 * use case and the multi-contract repository, each looked up by type in the calling scope.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.csus.CheckCartQuantityReachedUseCase
import com.dranero.android.beerrecommender.usecases.csus.GetTriggerQuantityUseCase
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * GetTriggerQuantityUseCase is itself resolved through Koin here. Its own definition must
 * therefore be resolvable from the scope passed in, or construction stops with a Koin resolution
 * exception.
 */
internal object CheckCartQuantityReachedDefinition :
    Function2<Scope, ParametersHolder, CheckCartQuantityReachedUseCase> {
    /**
     * Each call builds a new instance from scope bindings; parametersHolder is ignored.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = CheckCartQuantityReachedUseCase(
        cartRepository = scope.get<CartRepository>(),
        getTriggerQuantityUseCase = scope.get<GetTriggerQuantityUseCase>(),
        multiContractFirebaseRepository = scope.get<MultiContractFirebaseRepository>()
    )
}
