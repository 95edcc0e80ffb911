/*
 * Builds a CartItemMapper1 for Koin around a CartItemMapper2 resolved from the calling scope, such
 * as the one CartDIMappingModule5 provides.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.CartItemMapper1
import unnamed.CartItemMapper2
import org.koin.core.parameter.ParametersHolder

object CartDIMappingModule20 : Function2<Scope, ParametersHolder, CartItemMapper1> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = CartItemMapper1(
        factory.get<CartItemMapper2>()
    )
}
