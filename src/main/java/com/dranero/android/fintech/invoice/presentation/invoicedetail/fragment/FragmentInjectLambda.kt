package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.content.ComponentCallbacks
import unnamed.InjectionParameters
import unnamed.InvoiceItemsAdapter
import unnamed.Qualifier2
import unnamed.getKoin2

class FragmentInjectLambda(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier2?,
    private val parameters: Function0<InjectionParameters>?
) : Function0<InvoiceItemsAdapter> {

    /**
     * Each call asks the root scope, not a fragment scope, for an InvoiceItemsAdapter. The
     * qualifier and parameters may be null.
     */
    override fun invoke(): InvoiceItemsAdapter {
        return thisInject.getKoin2().scopeRegistry().rootScope().get(
            InvoiceItemsAdapter::class,
            qualifier,
            parameters
        )
    }
}
