package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import unnamed.InstanceContext
import unnamed.NetworkDnsErrorAlert
import unnamed.Qualifier2
import unnamed.getKoin2

class NetworkDnsErrorAlertInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier2?,
    private val parameters: Function0<InstanceContext>?
) : Function0<NetworkDnsErrorAlert> {
    /**
     * The lookup always goes to the root scope, never a scope tied to the component, on each call.
     */
    override fun invoke(): NetworkDnsErrorAlert = getKoin2(component).koinRegistry().rootScope().resolveInstance(NetworkDnsErrorAlert::class, qualifier, parameters)
}
