package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.OrderInfoMapper
import unnamed.nz2

/**
 * Returns a new OrderInfoMapper on every call; neither the scope nor the second argument is read.
 */
internal object CheckoutDIMapperFactory7: Function2<Scope, nz2, OrderInfoMapper> {
    override fun invoke(p1: Scope, p2: nz2): OrderInfoMapper = OrderInfoMapper()
}
