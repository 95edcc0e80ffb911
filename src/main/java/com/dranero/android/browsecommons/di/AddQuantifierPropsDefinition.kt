/*
 * Koin definition building AddQuantifierPropsFactory from six dependencies, each resolved by type
 * with get; the parameters holder is ignored.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.AddQuantifierPropsFactory
import org.koin.core.parameter.ParametersHolder

object AddQuantifierPropsDefinition : Function2<Scope, ParametersHolder, AddQuantifierPropsFactory> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AddQuantifierPropsFactory = AddQuantifierPropsFactory(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
}
