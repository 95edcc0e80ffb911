package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import org.koin.core.scope.Scope
import unnamed.InstanceContext

internal object ProductCellMapperComposeDefinition : Function2<Scope, InstanceContext, ProductCellMapperCompose> {
   /**
    * Sixteen lookups, each typed by its constructor parameter; a new constructor parameter needs
    * one more get() here.
    */
   override fun invoke(p1: Scope, p2: InstanceContext): ProductCellMapperCompose = ProductCellMapperCompose(
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get(),
       p1.get()
   )
}
