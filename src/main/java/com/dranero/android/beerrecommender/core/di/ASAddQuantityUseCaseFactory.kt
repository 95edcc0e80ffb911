/*
 * Builds an ASAddQuantityUseCase by resolving its three use-case collaborators from the requesting
 * Koin scope, in a form that can be passed directly as a Koin definition.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.addquantity.ASAddQuantityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.GetQuantifierStateUseCase
import unnamed.InputStateUseCase
import unnamed.ValidateQuantityUseCase

// Factory Direta para o ASAddQuantityUseCase
internal object ASAddQuantityUseCaseFactory : Function2<Scope, ParametersHolder, ASAddQuantityUseCase> {
    override fun invoke(owner: Scope, parameters: ParametersHolder): ASAddQuantityUseCase {
        // Arguments are positional, so they must follow the constructor's order, and each get
        // throws if no definition for its type is visible to the scope.
        return ASAddQuantityUseCase(
            owner.get<ValidateQuantityUseCase>(ValidateQuantityUseCase::class, null, null),
            owner.get<InputStateUseCase>(InputStateUseCase::class, null, null),
            owner.get<GetQuantifierStateUseCase>(GetQuantifierStateUseCase::class, null, null)
        )
    }
}
