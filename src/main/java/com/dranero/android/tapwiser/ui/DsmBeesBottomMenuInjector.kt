package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.tapwiser.ui.main.menu.DsmBeesBottomMenu
import kotlin.jvm.functions.Function0
import unnamed.InstanceContext
import unnamed.Qualifier2
import unnamed.getKoin2

class DsmBeesBottomMenuInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier2?,
    private val parameters: Function0<InstanceContext>?
) : Function0<DsmBeesBottomMenu> {
    /**
     * The lookup runs in the root scope on every call, not in a scope tied to the component.
     */
    override fun invoke(): DsmBeesBottomMenu = getKoin2(component).koinRegistry().rootScope().resolveInstance(DsmBeesBottomMenu::class, qualifier, parameters)
}
