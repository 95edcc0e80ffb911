package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import unnamed.ContentSlot
import unnamed.Qualifier2
import unnamed.getKoin2

/**
 * Resolves ContentSlot from the root Koin scope each time, forwarding the qualifier and parameters
 * unchanged.
 */
class ContentSlotProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier2?, private val parameters: (() -> Any?)?) : () -> ContentSlot {

	override fun invoke(): ContentSlot {
		return getKoin2(callbacks).scopeRegistry().rootScope().get(ContentSlot::class, qualifier, parameters)
	}

}
