package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.CartItemMapper3
import unnamed.InstanceContext
import unnamed.ItemDetailMapper

/**
 * Resolves ItemDetailMapper, which CartDIMappingModule4 constructs with no further dependencies.
 */
object CartDIMappingModule6 : Function2<Scope, InstanceContext, CartItemMapper3> {
    override fun invoke(
        factory: Scope,
        context: InstanceContext
    ) = CartItemMapper3(
        factory.get<ItemDetailMapper>()
    )
}
