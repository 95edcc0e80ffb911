package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.csus.CheckCartQuantityReachedUseCase
import com.dranero.android.beerrecommender.usecases.csus.GetTriggerQuantityUseCase
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its Function2 shape matches Koin's Scope.(ParametersHolder) -> T definition type, so it
 * registers like a lambda.
 */
internal object CheckCartQuantityReachedDefinition :
    Function2<Scope, ParametersHolder, CheckCartQuantityReachedUseCase> {
    /**
     * Each call builds a new instance from scope bindings; p2 is ignored.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ) = CheckCartQuantityReachedUseCase(
        cartRepository = p1.get<CartRepository>(),
        getTriggerQuantityUseCase = p1.get<GetTriggerQuantityUseCase>(),
        multiContractFirebaseRepository = p1.get<MultiContractFirebaseRepository>()
    )
}
