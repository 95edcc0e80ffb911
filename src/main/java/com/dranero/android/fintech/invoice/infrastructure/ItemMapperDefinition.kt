/*
 * Koin definition function that builds an InvoiceItemMapper from the scope's InvoiceItemFormatter
 * and ignores any parameters.
 */
package com.dranero.android.fintech.invoice.infrastructure

import org.koin.core.scope.Scope
import unnamed.InvoiceItemFormatter
import com.dranero.android.fintech.invoice.presentation.invoiceslist.mapper.InvoiceItemMapper
import org.koin.core.parameter.ParametersHolder

object ItemMapperDefinition : Function2<Scope, ParametersHolder, InvoiceItemMapper> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): InvoiceItemMapper {
    return InvoiceItemMapper(scope.get<InvoiceItemFormatter>())
  }
}
