/*
 * Koin definition that creates a new DiscountMapper on every invocation, using neither the scope
 * nor the parameters.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.DiscountMapper
import org.koin.core.parameter.ParametersHolder

internal object CheckoutDIMapperFactory3: Function2<Scope, ParametersHolder, DiscountMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DiscountMapper = DiscountMapper()
}
