/*
 * Builds an ItemPriceMapper for Koin, resolving each of its three constructor arguments from the
 * scope by type; the parameters are never read.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ItemPriceMapper

object ItemPriceMapperDefinition : Function2<Scope, ParametersHolder, ItemPriceMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ItemPriceMapper = ItemPriceMapper(scope.get(), scope.get(), scope.get())
}
