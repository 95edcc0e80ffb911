/*
 * Koin definition that builds a CartViewModel, resolving its cart interactor, repository, event
 * tracker and MultiContractFirebaseRepository by type from the scope it is invoked with.
 */
package com.dranero.android.cart.core.di

import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.cart.analytics.CartEventTracker
import com.dranero.android.cart.viewmodel.CartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CartInteractorApi
import unnamed.CartRepository

object CartViewModelDefinition : kotlin.Function2<Scope, ParametersHolder, CartViewModel> {
    /**
     * Injection-time parameters are not read; the ViewModel depends only on scope lookups.
     */
    override fun invoke(s: Scope, ins: ParametersHolder): CartViewModel =
        CartViewModel(
            s.get<CartInteractorApi>(),
            s.get<CartRepository>(),
            s.get<CartEventTracker>(),
            s.get<MultiContractFirebaseRepository>()
        )
}
