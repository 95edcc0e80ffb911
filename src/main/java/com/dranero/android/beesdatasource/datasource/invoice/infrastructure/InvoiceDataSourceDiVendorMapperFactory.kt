/*
 * Builds a VendorMapper for Koin without touching the scope or parameters, so the mapper needs no
 * injected dependencies and each call yields a new one.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.vendor.VendorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvoiceDataSourceDiVendorMapperFactory : Function2<Scope, ParametersHolder, VendorMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VendorMapper {
        return VendorMapper()
    }

}
