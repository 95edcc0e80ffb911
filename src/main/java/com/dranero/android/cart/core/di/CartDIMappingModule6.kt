/*
 * Builds a CartItemMapper3 for Koin around an ItemDetailMapper resolved from the scope, such as
 * the one CartDIMappingModule4 defines.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.CartItemMapper3
import org.koin.core.parameter.ParametersHolder
import unnamed.ItemDetailMapper

object CartDIMappingModule6 : Function2<Scope, ParametersHolder, CartItemMapper3> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = CartItemMapper3(
        factory.get<ItemDetailMapper>()
    )
}
