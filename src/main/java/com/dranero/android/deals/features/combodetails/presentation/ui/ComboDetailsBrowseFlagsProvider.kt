package com.dranero.android.deals.features.combodetails.presentation.ui

import android.content.ComponentCallbacks
import unnamed.BrowseFlags
import org.koin.core.qualifier.Qualifier
import unnamed.getKoin

internal class ComboDetailsBrowseFlagsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<Any?>?,
) : Function0<BrowseFlags?> {
    /**
     * Looked up in the root Koin scope on each call, so the root definition applies to every
     * caller.
     */
    override fun invoke(): BrowseFlags? {
        return getKoin(callbacks).scopeRegistry.rootScope.get(
            BrowseFlags::class,
            qualifier,
            parameters
        )
    }
}
