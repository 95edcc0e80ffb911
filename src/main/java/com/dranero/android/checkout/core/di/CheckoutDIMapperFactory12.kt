package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.CheckoutItemMapper
import unnamed.nz2

/**
 * Returns a new CheckoutItemMapper on every call; neither the scope nor the second argument is
 * read.
 */
internal object CheckoutDIMapperFactory12 :Function2<Scope, nz2, CheckoutItemMapper>{
    override fun invoke(p1: Scope, p2: nz2): CheckoutItemMapper =
        CheckoutItemMapper()
}
