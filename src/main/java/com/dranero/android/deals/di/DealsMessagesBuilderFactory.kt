/*
 * Koin definition that builds a DealsMessagesBuilder around the
 * BrowseFirebaseRemoteConfigProvider, which the calling scope resolves by type.
 */
package com.dranero.android.deals.di

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.DealsMessagesBuilder

internal object DealsMessagesBuilderFactory : (Scope, ParametersHolder) -> DealsMessagesBuilder {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DealsMessagesBuilder {
        // The provider must be defined in a module visible to this scope, or scope.get throws.
        return DealsMessagesBuilder(
            scope.get<BrowseFirebaseRemoteConfigProvider>(),
        )
    }
}
