/*
 * Module-internal Koin definition building a ProductCellMapperCompose from sixteen scope
 * dependencies.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ProductCellMapperComposeDefinition : Function2<Scope, ParametersHolder, ProductCellMapperCompose> {
   /**
    * Each get infers its type from the constructor parameter at that position, so one missing
    * binding fails the whole creation.
    */
   override fun invoke(scope: Scope, parameters: ParametersHolder): ProductCellMapperCompose = ProductCellMapperCompose(
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get(),
       scope.get()
   )
}
