/*
 * Koin definition that returns a freshly constructed PackageUnitMapper, using neither the scope
 * nor the parameters holder.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.PackageUnitMapper

object PackageUnitMapperDefinition : Function2<Scope, ParametersHolder, PackageUnitMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PackageUnitMapper = PackageUnitMapper()
}
