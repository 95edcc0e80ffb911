/*
 * Koin definition producing a new QuantifierPropsMapper per call; it takes no dependencies, so
 * scope and parameters go unused.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.QuantifierPropsMapper

object QuantifierPropsMapperDefinition : Function2<Scope, ParametersHolder, QuantifierPropsMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuantifierPropsMapper = QuantifierPropsMapper()
}
