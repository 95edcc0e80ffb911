/*
 * Koin definition that builds an OverviewComposeViewModel from a SuspendResultSource,
 * MultiContractFirebaseRepository, OverviewListener and CartRepository, all resolved by type from
 * the given scope.
 */
package com.dranero.android.cart.core.di

import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.cart.viewmodel.compose.OverviewComposeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CartRepository
import unnamed.OverviewListener
import unnamed.SuspendResultSource

/**
 * Marked internal, so only code in the same Kotlin module can reference it; it resolves the same
 * dependency types as OverviewViewModelDefinition.
 */
internal object OverviewComposeViewModelDefinition : kotlin.Function2<Scope, ParametersHolder, OverviewComposeViewModel> {
    override fun invoke(s: Scope, ins: ParametersHolder): OverviewComposeViewModel =
        OverviewComposeViewModel(
            s.get<SuspendResultSource>(),
            s.get<MultiContractFirebaseRepository>(),
            s.get<OverviewListener>(),
            s.get<CartRepository>()
        )
}
