/*
 * Looks up the DeeplinkActions instance, imported here under the alias BrowseCommonsActions, from
 * the Koin container reachable through the given component, using the stored qualifier and
 * parameters on every invoke.
 */
package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.DeeplinkActions as BrowseCommonsActions

class BrowseCommonsActionsProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> BrowseCommonsActions {

	override fun invoke(): BrowseCommonsActions {
		return callbacks.getKoin().get(BrowseCommonsActions::class, qualifier, parameters)
	}

}
