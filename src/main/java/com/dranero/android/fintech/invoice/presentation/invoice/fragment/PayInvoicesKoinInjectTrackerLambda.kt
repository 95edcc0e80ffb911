/*
 * Looks up an InvoiceTracker in the Koin container reachable from the given component, doing the
 * lookup only when the function is invoked.
 */
package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import android.content.ComponentCallbacks
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class PayInvoicesKoinInjectTrackerLambda(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<InvoiceTracker>(0), Function0<InvoiceTracker> {

    /**
     * Each call is a fresh container lookup; a null qualifier selects the unqualified definition
     * and null parameters pass none to it.
     */
    override fun invoke(): InvoiceTracker =
        thisInject.getKoin().get(InvoiceTracker::class, qualifier, parameters)
}
