/*
 * Koin definition that builds a CartComposeViewModel by resolving its four dependencies by type
 * from the scope it is invoked with, matching the (Scope, ParametersHolder) signature of a
 * definition lambda.
 */
package com.dranero.android.cart.core.di

import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusViewModel
import com.dranero.android.cart.analytics.CartEventTracker
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CartInteractorApi
import unnamed.CartRepository

object CartComposeViewModelDefinition : kotlin.Function2<Scope, ParametersHolder, CartComposeViewModel> {
    /**
     * Any parameters passed at injection time are ignored.
     */
    override fun invoke(s: Scope, ins: ParametersHolder): CartComposeViewModel =
        CartComposeViewModel(
            s.get<CartInteractorApi>(),
            s.get<CartRepository>(),
            s.get<CartEventTracker>(),
            s.get<ApiStatusViewModel>()
        )
}
