package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ProductCellMapperComposeDefinition : Function2<Scope, ParametersHolder, ProductCellMapperCompose> {
   /**
    * Sixteen lookups, each typed by its constructor parameter; a new constructor parameter needs
    * one more get() here.
    */
   override fun invoke(p1: Scope, p2: ParametersHolder): ProductCellMapperCompose = ProductCellMapperCompose(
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
