package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.ItemListMapper
import unnamed.nz2

/**
 * Returns a new ItemListMapper on every call; neither the scope nor the second argument is read.
 */
internal object CheckoutDIMapperFactory11 :Function2<Scope, nz2, ItemListMapper>{
    override fun invoke(p1: Scope, p2: nz2): ItemListMapper =
        ItemListMapper()
}
