/*
 * Resolves BrowseFlags from the Koin container of the given component each time it is invoked,
 * passing the stored qualifier and parameters, either of which may be null.
 */
package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.BrowseFlags

class BrowseFlagsProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> BrowseFlags {

	override fun invoke(): BrowseFlags {
		return callbacks.getKoin().get(BrowseFlags::class, qualifier, parameters)
	}

}
