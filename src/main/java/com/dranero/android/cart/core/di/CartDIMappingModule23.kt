package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.CartCheckoutMapper
import unnamed.InstanceContext

/**
 * Needs nothing from the scope; each invoke call constructs a new CartCheckoutMapper.
 */
object CartDIMappingModule23 : Function2<Scope, InstanceContext, CartCheckoutMapper> {
    override fun invoke(
        factory: Scope,
        context: InstanceContext
    ) = CartCheckoutMapper(
    )
}
