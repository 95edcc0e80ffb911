package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.FreeGoodItemMapper
import unnamed.nz2

/**
 * Returns a new FreeGoodItemMapper on every call; neither the scope nor the second argument is
 * read.
 */
internal object CheckoutDIMapperFactory10 :Function2<Scope, nz2, FreeGoodItemMapper>{
    override fun invoke(p1: Scope, p2: nz2): FreeGoodItemMapper =
        FreeGoodItemMapper()
}
