package com.dranero.android.fintech.invoice.infrastructure

import org.koin.core.scope.Scope
import unnamed.InvoiceItemFormatter
import unnamed.InvoiceItemMapper
import unnamed.nz2

/**
 * Resolves InvoiceItemFormatter from the scope each time a mapper is built.
 */
object ItemMapperDefinition : Function2<Scope, nz2, InvoiceItemMapper> {
  public override fun invoke(scope: Scope, parameters: nz2): InvoiceItemMapper {
    return InvoiceItemMapper(scope.get<InvoiceItemFormatter>())
  }
}
