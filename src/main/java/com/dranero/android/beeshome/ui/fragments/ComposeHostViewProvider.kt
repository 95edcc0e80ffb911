/*
 * Each invoke fetches ComposeHostView from the Koin container of the supplied ComponentCallbacks
 * with the stored qualifier and parameters; nothing is cached here, so repeated calls repeat the
 * lookup.
 */
package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.ComposeHostView

class ComposeHostViewProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ComposeHostView {

	override fun invoke(): ComposeHostView {
		return callbacks.getKoin().get(ComposeHostView::class, qualifier, parameters)
	}

}
