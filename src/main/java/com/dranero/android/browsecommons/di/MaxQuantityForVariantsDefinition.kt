package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.variants.GetMaxQuantityForVariants
import org.koin.core.scope.Scope
import unnamed.InstanceContext

object MaxQuantityForVariantsDefinition : Function2<Scope, InstanceContext, GetMaxQuantityForVariants> {
    /**
     * Three separate lookups; a missing binding for any one fails the whole creation.
     */
    override fun invoke(p1: Scope, p2: InstanceContext): GetMaxQuantityForVariants = GetMaxQuantityForVariants(p1.get(), p1.get(), p1.get())
}
