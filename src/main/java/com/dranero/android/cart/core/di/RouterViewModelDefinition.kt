/*
 * Koin definition that builds a RouterViewModel whose only dependency, a CartRepository, is
 * resolved from the given scope; definition parameters are ignored.
 */
package com.dranero.android.cart.core.di

import com.dranero.android.cart.viewmodel.RouterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CartRepository

object RouterViewModelDefinition : kotlin.Function2<Scope, ParametersHolder, RouterViewModel> {
    override fun invoke(s: Scope, ins: ParametersHolder): RouterViewModel =
        RouterViewModel(
            s.get<CartRepository>()
        )
}
