/*
 * Looks up an InvoiceConfigurationRepository in the Koin container reachable from the given
 * component, doing the lookup only when the function is invoked.
 */
package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository as InjectedService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class InvoiceKoinInjectServiceLambda(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<InjectedService>(0), Function0<InjectedService> {

    /**
     * Each call is a fresh container lookup; a null qualifier selects the unqualified definition
     * and null parameters pass none to it.
     */
    override fun invoke(): InjectedService =
        thisInject.getKoin().get(InjectedService::class, qualifier, parameters)
}
