/*
 * Koin factory that builds an AccountRelationshipsUseCase from four scope lookups; the second
 * argument comes from getContext on the scope instead of get.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.AccountRelationshipsUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.getContext

object AccountRelationshipsUseCaseDefinition : Function2<Scope, ParametersHolder, AccountRelationshipsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AccountRelationshipsUseCase = AccountRelationshipsUseCase(p1.get(), p1.getContext(), p1.get(), p1.get())
}
