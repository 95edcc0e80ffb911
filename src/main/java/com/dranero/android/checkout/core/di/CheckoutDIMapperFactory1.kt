package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.CartMapper
import unnamed.nz2

/**
 * Returns a new CartMapper on every call; neither the scope nor the second argument is read.
 */
internal object CheckoutDIMapperFactory1: Function2<Scope, nz2, CartMapper> {
    override fun invoke(p1: Scope, p2: nz2): CartMapper = CartMapper()
}
