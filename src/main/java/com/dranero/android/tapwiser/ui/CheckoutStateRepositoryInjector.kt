/*
 * Resolves a CheckoutStateRepository from the component's Koin container when invoked, passing the
 * optional qualifier and parameter supplier through unchanged.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutStateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class CheckoutStateRepositoryInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<CheckoutStateRepository> {
    /**
     * Nothing is cached here, so every invoke repeats the lookup, and a missing definition fails
     * at call time rather than at construction.
     */
    override fun invoke(): CheckoutStateRepository = component.getKoin().get(CheckoutStateRepository::class, qualifier, parameters)
}
