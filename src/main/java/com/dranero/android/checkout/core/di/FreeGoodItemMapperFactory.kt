/*
 * Koin definition that creates a new FreeGoodItemMapper on every invocation, using neither the
 * scope nor the parameters given.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.FreeGoodItemMapper
import org.koin.core.parameter.ParametersHolder

internal object FreeGoodItemMapperFactory :Function2<Scope, ParametersHolder, FreeGoodItemMapper>{
    override fun invoke(scope: Scope, parameters: ParametersHolder): FreeGoodItemMapper =
        FreeGoodItemMapper()
}
