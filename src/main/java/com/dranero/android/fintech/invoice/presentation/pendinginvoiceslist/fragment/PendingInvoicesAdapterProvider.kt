package com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.fragment

import android.content.ComponentCallbacks

import kotlin.jvm.functions.Function0

import unnamed.KoinContextExtensionsKt
import unnamed.PendingInvoicesAdapter
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The lookup runs on each invoke, not when this provider is built.
 */
internal class PendingInvoicesAdapterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<Any> {

    /**
     * Creates an instance of a Koin-managed dependency of type [PendingInvoicesAdapter]
     *
     * @return the Koin-managed [PendingInvoicesAdapter] instance with the specified qualifier and parameters
     */
    override fun invoke(): Any {
        // Resolved from the root scope and typed as Any, so callers cast it to
        // PendingInvoicesAdapter.
        return KoinContextExtensionsKt
            .getKoin(this.callbacks)
            .get(PendingInvoicesAdapter::class, this.qualifier, this.parameters as ParametersDefinition?)
    }
}
