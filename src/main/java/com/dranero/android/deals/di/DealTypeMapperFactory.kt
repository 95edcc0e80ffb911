/*
 * Koin definition that constructs a new DealTypeMapper on each invoke, drawing nothing from the
 * scope.
 */
package com.dranero.android.deals.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.DealTypeMapper

internal object DealTypeMapperFactory : (Scope, ParametersHolder) -> DealTypeMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealTypeMapper {
        return DealTypeMapper()
    }
}
