/*
 * Resolves a DsmBeesBottomMenu from the Koin container of the given component whenever it is
 * invoked, with the optional qualifier and parameters.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.tapwiser.ui.main.menu.DsmBeesBottomMenu
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class DsmBeesBottomMenuInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<DsmBeesBottomMenu> {
    /**
     * The instance is not stored here; each invoke asks Koin again, and Koin decides whether a
     * shared instance or a new one is returned.
     */
    override fun invoke(): DsmBeesBottomMenu = component.getKoin().get(DsmBeesBottomMenu::class, qualifier, parameters)
}
