/*
 * Defers the lookup of an InvoiceItemsAdapter from the Koin container reached through the given
 * component until invoke is called, passing the stored qualifier and parameter supplier each time.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.InvoiceItemsAdapter
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class FragmentInjectLambda(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<InvoiceItemsAdapter> {

    override fun invoke(): InvoiceItemsAdapter {
        // Each call performs a fresh container lookup.
        return thisInject.getKoin().get(
            InvoiceItemsAdapter::class,
            qualifier,
            parameters
        )
    }
}
