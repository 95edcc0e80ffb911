/*
 * Acts as a () -> CategoryNavigator factory: each invoke asks the component's Koin container for
 * CategoryNavigator with the stored qualifier and parameters, and fails as Koin does when no
 * definition matches.
 */
package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.CategoryNavigator

class CategoryNavigatorProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> CategoryNavigator {

	override fun invoke(): CategoryNavigator {
		return callbacks.getKoin().get(CategoryNavigator::class, qualifier, parameters)
	}

}
