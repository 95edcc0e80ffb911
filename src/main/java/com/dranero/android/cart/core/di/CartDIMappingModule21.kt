/*
 * Builds a CartItemsMapper for Koin from a CartItemMapper1 resolved in the scope. When
 * CartDIMappingModule20 supplies that mapper, resolution continues to CartItemMapper2 and then
 * AnalyticsDataMapper.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.CartItemMapper1
import unnamed.CartItemsMapper
import org.koin.core.parameter.ParametersHolder

object CartDIMappingModule21 : Function2<Scope, ParametersHolder, CartItemsMapper> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = CartItemsMapper(
        factory.get<CartItemMapper1>()
    )
}
