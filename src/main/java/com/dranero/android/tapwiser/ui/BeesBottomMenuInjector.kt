package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.tapwiser.ui.main.menu.BeesBottomMenu
import kotlin.jvm.functions.Function0
import unnamed.InstanceContext
import unnamed.Qualifier2
import unnamed.getKoin2

class BeesBottomMenuInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier2?,
    private val parameters: Function0<InstanceContext>?
) : Function0<BeesBottomMenu> {
    /**
     * Repeats the root-scope lookup on each call, and a null qualifier selects the unqualified
     * definition.
     */
    override fun invoke(): BeesBottomMenu = getKoin2(component).koinRegistry().rootScope().resolveInstance(BeesBottomMenu::class, qualifier, parameters)
}
