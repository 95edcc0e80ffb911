/*
 * Koin definition that builds an OverviewViewModel, resolving its four constructor dependencies by
 * type from the scope it is invoked with and ignoring any definition parameters.
 */
package com.dranero.android.cart.core.di

import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.cart.viewmodel.OverviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CartRepository
import unnamed.OverviewListener
import unnamed.SuspendResultSource

object OverviewViewModelDefinition : kotlin.Function2<Scope, ParametersHolder, OverviewViewModel> {
    /**
     * Each lookup fails at resolution time if the scope has no definition for that type.
     */
    override fun invoke(s: Scope, ins: ParametersHolder): OverviewViewModel =
        OverviewViewModel(
            s.get<SuspendResultSource>(),
            s.get<MultiContractFirebaseRepository>(),
            s.get<OverviewListener>(),
            s.get<CartRepository>()
        )
}
