/*
 * Koin definition that builds a DealPropsMapper from the ComboCartStore and DealCardMapper, each
 * resolved by type from the calling scope.
 */
package com.dranero.android.deals.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.ComboCartStore
import unnamed.DealCardMapper
import unnamed.DealPropsMapper

internal object DealPropsMapperFactory : (
        Scope, ParametersHolder
) -> DealPropsMapper {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealPropsMapper {
        // Koin throws if either type has no definition visible to this scope.
        return DealPropsMapper(
            scope.get<ComboCartStore>(),
            scope.get<DealCardMapper>(),
        )
    }
}
