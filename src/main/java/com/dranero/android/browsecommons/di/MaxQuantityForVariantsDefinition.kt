/*
 * Koin definition for GetMaxQuantityForVariants, built from one dependency looked up by type; any
 * parametersOf values passed in are never read.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.variants.GetMaxQuantityForVariants
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object MaxQuantityForVariantsDefinition : Function2<Scope, ParametersHolder, GetMaxQuantityForVariants> {
    /**
     * A missing stock-info binding fails the creation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetMaxQuantityForVariants = GetMaxQuantityForVariants(scope.get())
}
