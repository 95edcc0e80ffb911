/*
 * Koin definition that creates a new CheckoutResponseMapper on every invocation, using neither the
 * scope nor the parameters given.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.CheckoutResponseMapper
import org.koin.core.parameter.ParametersHolder

internal object CheckoutDIMapperFactory8: Function2<Scope, ParametersHolder, CheckoutResponseMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CheckoutResponseMapper = CheckoutResponseMapper()
}
