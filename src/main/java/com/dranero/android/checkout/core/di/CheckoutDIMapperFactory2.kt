/*
 * Koin definition that creates a new SummaryLineMapper on every invocation, using neither the
 * scope nor the parameters.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.SummaryLineMapper
import org.koin.core.parameter.ParametersHolder

internal object CheckoutDIMapperFactory2: Function2<Scope, ParametersHolder, SummaryLineMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SummaryLineMapper = SummaryLineMapper()
}
