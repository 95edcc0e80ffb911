/*
 * Lazily obtains a NetworkDnsErrorAlert from the Koin container reachable through the component,
 * forwarding the stored qualifier and parameter supplier.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.NetworkDnsErrorAlert
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

internal class NetworkDnsErrorAlertInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<NetworkDnsErrorAlert> {
    /**
     * A new lookup runs on every invoke, so a missing or failing definition is only reported when
     * invoke is called.
     */
    override fun invoke(): NetworkDnsErrorAlert = component.getKoin().get(NetworkDnsErrorAlert::class, qualifier, parameters)
}
