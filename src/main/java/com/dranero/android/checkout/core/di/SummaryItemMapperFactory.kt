/*
 * Koin definition that builds a SummaryItemMapper, resolving its SummarySubItemMapper from the
 * scope, so that type must be registered when this runs.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.SummaryItemMapper
import unnamed.SummarySubItemMapper
import org.koin.core.parameter.ParametersHolder

internal object SummaryItemMapperFactory :Function2<Scope, ParametersHolder, SummaryItemMapper>{
    override fun invoke(scope: Scope, parameters: ParametersHolder): SummaryItemMapper =
        SummaryItemMapper(scope.get<SummarySubItemMapper>())
}
