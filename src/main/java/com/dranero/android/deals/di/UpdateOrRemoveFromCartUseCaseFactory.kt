package com.dranero.android.deals.di

import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.CartRepositoryProxy
import unnamed.QuantityEditorUseCase

/**
 * Builds the browsedomain UpdateOrRemoveFromCartUseCase from QuantityEditorUseCase and
 * CartRepositoryProxy. Both are required and passed in constructor order.
 */
internal object UpdateOrRemoveFromCartUseCaseFactory : (
        Scope, ParametersHolder
) -> UpdateOrRemoveFromCartUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateOrRemoveFromCartUseCase {
        return com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase(
            scope.get<QuantityEditorUseCase>(),
            scope.get<CartRepositoryProxy>(),
        )
    }
}
