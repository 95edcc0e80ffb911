/*
 * Koin definition function that builds an InvoicePresentationMapper from four scope lookups and
 * ignores any parameters.
 */
package com.dranero.android.fintech.invoice.infrastructure

import org.koin.core.scope.Scope
import unnamed.DateFormatter
import unnamed.InvoiceDetailItemMapper2
import unnamed.InvoiceItemFormatter
import com.dranero.android.fintech.invoice.presentation.invoiceslist.mapper.InvoiceItemMapper
import unnamed.InvoicePresentationMapper
import org.koin.core.parameter.ParametersHolder

object PresentationMapperDefinition : Function2<Scope, ParametersHolder, InvoicePresentationMapper> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): InvoicePresentationMapper {
    // Each get resolves when this function runs. InvoiceItemMapper must itself be resolvable in
    // the scope, for example through ItemMapperDefinition.
    return InvoicePresentationMapper(scope.get<DateFormatter>(),
        scope.get<InvoiceItemFormatter>(), scope.get<InvoiceItemMapper>(),
        scope.get<InvoiceDetailItemMapper2>())
  }
}
