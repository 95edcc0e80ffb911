/*
 * Koin definition that creates a new ItemListMapper on every invocation, using neither the scope
 * nor the parameters.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.ItemListMapper
import org.koin.core.parameter.ParametersHolder

internal object CheckoutDIMapperFactory11 :Function2<Scope, ParametersHolder, ItemListMapper>{
    override fun invoke(p1: Scope, p2: ParametersHolder): ItemListMapper =
        ItemListMapper()
}
