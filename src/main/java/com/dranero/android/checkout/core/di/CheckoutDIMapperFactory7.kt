/*
 * Koin definition that creates a new OrderInfoMapper on every invocation, using neither the scope
 * nor the parameters.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.OrderInfoMapper
import org.koin.core.parameter.ParametersHolder

internal object CheckoutDIMapperFactory7: Function2<Scope, ParametersHolder, OrderInfoMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OrderInfoMapper = OrderInfoMapper()
}
