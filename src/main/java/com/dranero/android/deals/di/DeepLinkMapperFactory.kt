/*
 * Koin definition that constructs a new DeepLinkMapper on each invoke, with no dependencies drawn
 * from the scope.
 */
package com.dranero.android.deals.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.DeepLinkMapper

internal object DeepLinkMapperFactory : (Scope, ParametersHolder) -> DeepLinkMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeepLinkMapper {
        return DeepLinkMapper()
    }
}
