package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutStateRepository
import kotlin.jvm.functions.Function0
import unnamed.InstanceContext
import unnamed.Qualifier2
import unnamed.getKoin2

class CheckoutStateRepositoryInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier2?,
    private val parameters: Function0<InstanceContext>?
) : Function0<CheckoutStateRepository> {
    /**
     * Each call resolves again, and whether it returns the same instance depends on how the type
     * is registered.
     */
    override fun invoke(): CheckoutStateRepository = getKoin2(component).koinRegistry().rootScope().resolveInstance(CheckoutStateRepository::class, qualifier, parameters)
}
