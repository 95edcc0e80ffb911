/*
 * Koin definition producing a CartCheckoutMapper. It takes no dependencies and ignores the passed
 * parameters, so it does not rely on other definitions.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.CartCheckoutMapper
import org.koin.core.parameter.ParametersHolder

object CartDIMappingModule23 : Function2<Scope, ParametersHolder, CartCheckoutMapper> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = CartCheckoutMapper(
    )
}
