/*
 * Koin definition that constructs GetCartBaseSalesUnits from a single scope lookup, typed by the
 * constructor's parameter; the parameters holder goes unused.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.variants.GetCartBaseSalesUnits
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CartBaseSalesUnitsDefinition : Function2<Scope, ParametersHolder, GetCartBaseSalesUnits> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCartBaseSalesUnits = GetCartBaseSalesUnits(scope.get())
}
