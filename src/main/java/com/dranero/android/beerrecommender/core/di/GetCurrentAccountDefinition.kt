/*
 * Gives Koin a builder for GetCurrentAccountUseCase that combines the user repository and the
 * multi-contract repository taken from the scope.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.GetCurrentAccountUseCase
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentAccountDefinition :
    Function2<Scope, ParametersHolder, GetCurrentAccountUseCase> {
    /**
     * Named arguments keep each repository matched to its constructor parameter even if that
     * parameter order changes. The injection parameters are never read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetCurrentAccountUseCase(
        userRepository = scope.get<UserRepository>(),
        multiContractFirebaseRepository = scope.get<MultiContractFirebaseRepository>()
    )
}
