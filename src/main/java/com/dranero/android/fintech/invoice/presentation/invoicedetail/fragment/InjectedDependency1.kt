/*
 * Looks up InvoiceDependency from Koin on every call, reaching Koin through the given callbacks.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.InvoiceDependency

/**
 * Resolves [InvoiceDependency] from the Koin root scope.
 */
class InjectedDependency1(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<InvoiceDependency> {
    /**
     * The type comes from the return type, and the qualifier and parameters pass through
     * unchanged.
     */
    override fun invoke(): InvoiceDependency = callbacks.getKoin().get(
        qualifier,
        parameters
    )
}
