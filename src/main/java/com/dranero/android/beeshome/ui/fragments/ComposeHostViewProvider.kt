package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import unnamed.ComposeHostView
import unnamed.Qualifier2
import unnamed.getKoin2

/**
 * Resolves ComposeHostView from the root Koin scope on each call, forwarding the qualifier and
 * parameters unchanged.
 */
class ComposeHostViewProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier2?, private val parameters: (() -> Any?)?) : () -> ComposeHostView {

	override fun invoke(): ComposeHostView {
		return getKoin2(callbacks).scopeRegistry().rootScope().get(ComposeHostView::class, qualifier, parameters)
	}

}
