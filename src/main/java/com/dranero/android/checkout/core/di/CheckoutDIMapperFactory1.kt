/*
 * Koin definition that creates a new CartMapper on every invocation, using neither the scope nor
 * the parameters.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.CartMapper
import org.koin.core.parameter.ParametersHolder

internal object CheckoutDIMapperFactory1: Function2<Scope, ParametersHolder, CartMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CartMapper = CartMapper()
}
