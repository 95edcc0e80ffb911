/*
 * Builds an InvoiceThirdPartyAlertViewModel for Koin by resolving its two constructor dependencies
 * from the scope it is invoked in; the passed parameters are ignored.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.thirdyparty.viewmodel.InvoiceThirdPartyAlertViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InvoiceThirdPartyAlertViewModelFactory : Function2<Scope, ParametersHolder, InvoiceThirdPartyAlertViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = InvoiceThirdPartyAlertViewModel(
        scope.get(), scope.get()
    )
}
