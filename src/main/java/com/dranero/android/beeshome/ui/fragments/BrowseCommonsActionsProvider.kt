package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import unnamed.BrowseCommonsActions
import unnamed.Qualifier2
import unnamed.getKoin2

/**
 * Looks up BrowseCommonsActions in the root Koin scope each time, using the stored qualifier and
 * parameters.
 */
class BrowseCommonsActionsProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier2?, private val parameters: (() -> Any?)?) : () -> BrowseCommonsActions {

	override fun invoke(): BrowseCommonsActions {
		return getKoin2(callbacks).scopeRegistry().rootScope().get(BrowseCommonsActions::class, qualifier, parameters)
	}

}
