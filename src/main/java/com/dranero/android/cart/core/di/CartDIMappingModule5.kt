/*
 * Builds a CartItemMapper2 for Koin from an AnalyticsDataMapper resolved in the scope.
 * CartDIMappingModule20 in turn resolves this mapper to build CartItemMapper1.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.AnalyticsDataMapper
import unnamed.CartItemMapper2
import org.koin.core.parameter.ParametersHolder

object CartDIMappingModule5 : Function2<Scope, ParametersHolder, CartItemMapper2> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = CartItemMapper2(
        factory.get<AnalyticsDataMapper>()
    )
}
