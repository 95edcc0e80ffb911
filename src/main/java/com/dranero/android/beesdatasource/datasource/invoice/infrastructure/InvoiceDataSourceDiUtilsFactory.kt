/*
 * Builds a StringToDateMapper for Koin from the resolving scope: a BeesConfigurationRepository
 * plus a second dependency whose type comes from the mapper's constructor.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.util.StringToDateMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvoiceDataSourceDiUtilsFactory : Function2<Scope, ParametersHolder, StringToDateMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringToDateMapper {
        // Parameters are ignored, and both lookups throw if nothing matching is registered.
        return StringToDateMapper(scope.get<BeesConfigurationRepository>(), scope.get())
    }

}
