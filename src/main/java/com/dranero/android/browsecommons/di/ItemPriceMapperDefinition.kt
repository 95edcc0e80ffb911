package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ItemPriceMapper

object ItemPriceMapperDefinition : Function2<Scope, ParametersHolder, ItemPriceMapper> {
    /**
     * All three arguments come from the scope, resolved by parameter type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ItemPriceMapper = ItemPriceMapper(p1.get(), p1.get(), p1.get())
}
