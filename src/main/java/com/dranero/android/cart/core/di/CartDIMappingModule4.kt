/*
 * Koin definition for ItemDetailMapper, built with no arguments. CartDIMappingModule6 resolves it
 * when building CartItemMapper3.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder
import unnamed.ItemDetailMapper

object CartDIMappingModule4 : Function2<Scope, ParametersHolder, ItemDetailMapper> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = ItemDetailMapper(
    )
}
