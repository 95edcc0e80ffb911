/*
 * Koin definition that creates a new CheckoutItemMapper on every invocation, using neither the
 * scope nor the parameters given.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.CheckoutItemMapper
import org.koin.core.parameter.ParametersHolder

internal object CheckoutDIMapperFactory12 :Function2<Scope, ParametersHolder, CheckoutItemMapper>{
    override fun invoke(p1: Scope, p2: ParametersHolder): CheckoutItemMapper =
        CheckoutItemMapper()
}
