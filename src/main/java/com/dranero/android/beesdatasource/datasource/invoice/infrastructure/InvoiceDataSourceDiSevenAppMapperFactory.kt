/*
 * Builds a SevenAppMapper for Koin and ignores both the scope and the parameters, so each call
 * returns a new mapper with no dependencies.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.sevenapp.SevenAppMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvoiceDataSourceDiSevenAppMapperFactory : Function2<Scope, ParametersHolder, SevenAppMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SevenAppMapper {
        return SevenAppMapper()
    }

}
