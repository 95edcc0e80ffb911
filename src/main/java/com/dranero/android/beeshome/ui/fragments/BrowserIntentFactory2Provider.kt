package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import unnamed.BrowserIntentFactory2
import unnamed.Qualifier2
import unnamed.getKoin2

/**
 * Looks up BrowserIntentFactory2 in the root Koin scope on each call, with the given qualifier and
 * parameters.
 */
class BrowserIntentFactory2Provider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier2?, private val parameters: (() -> Any?)?) : () -> BrowserIntentFactory2 {

	override fun invoke(): BrowserIntentFactory2 {
		return getKoin2(callbacks).scopeRegistry().rootScope().get(BrowserIntentFactory2::class, qualifier, parameters)
	}

}
