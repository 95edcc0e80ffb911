package com.dranero.android.deals.di

import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.CartRepositoryProxy
import unnamed.InsertOrUpdateCart

/**
 * Builds the browsedomain UpdateOrRemoveFromCartUseCase from InsertOrUpdateCart and
 * CartRepositoryProxy. Both are required and passed in constructor order.
 */
internal object UpdateOrRemoveFromCartUseCaseFactory : (
        Scope, ParametersHolder
) -> UpdateOrRemoveFromCartUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateOrRemoveFromCartUseCase {
        return com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase(
            scope.get<InsertOrUpdateCart>(),
            scope.get<CartRepositoryProxy>(),
        )
    }
}
