package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import unnamed.BrowseFlags
import unnamed.Qualifier2
import unnamed.getKoin2

/**
 * Looks up BrowseFlags in the root Koin scope every time it is invoked, with the given qualifier
 * and parameters.
 */
class BrowseFlagsProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier2?, private val parameters: (() -> Any?)?) : () -> BrowseFlags {

	override fun invoke(): BrowseFlags {
		return getKoin2(callbacks).scopeRegistry().rootScope().get(BrowseFlags::class, qualifier, parameters)
	}

}
