package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.DiscountMapper
import unnamed.nz2

/**
 * Returns a new DiscountMapper on every call; neither the scope nor the second argument is read.
 */
internal object CheckoutDIMapperFactory3: Function2<Scope, nz2, DiscountMapper> {
    override fun invoke(p1: Scope, p2: nz2): DiscountMapper = DiscountMapper()
}
