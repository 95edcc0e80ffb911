package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import unnamed.CategoryNavigator
import unnamed.Qualifier2
import unnamed.getKoin2

/**
 * Looks up CategoryNavigator in the root Koin scope on each call, using the given qualifier and
 * parameters.
 */
class CategoryNavigatorProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier2?, private val parameters: (() -> Any?)?) : () -> CategoryNavigator {

	override fun invoke(): CategoryNavigator {
		return getKoin2(callbacks).scopeRegistry().rootScope().get(CategoryNavigator::class, qualifier, parameters)
	}

}
