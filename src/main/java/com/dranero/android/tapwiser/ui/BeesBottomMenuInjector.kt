/*
 * Supplies a BeesBottomMenu on demand from the Koin container reached through the given component,
 * using the stored qualifier and parameters.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.tapwiser.ui.main.menu.BeesBottomMenu
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class BeesBottomMenuInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<BeesBottomMenu> {
    /**
     * Each call does a fresh container lookup; whether the same instance comes back depends on how
     * Koin defines the type.
     */
    override fun invoke(): BeesBottomMenu = component.getKoin().get(BeesBottomMenu::class, qualifier, parameters)
}
