package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.BrowserIntentFactory2

/**
 * Looks up BrowserIntentFactory2 in the root Koin scope on each call, with the given qualifier and
 * parameters.
 */
class BrowserIntentFactory2Provider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> BrowserIntentFactory2 {

	override fun invoke(): BrowserIntentFactory2 {
		return callbacks.getKoin().get(BrowserIntentFactory2::class, qualifier, parameters)
	}

}
