/*
 * Supplies ContentSlot on demand by querying the component's Koin container with the stored
 * qualifier and parameters; a null qualifier selects the unqualified definition.
 */
package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.ContentSlot

class ContentSlotProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ContentSlot {

	override fun invoke(): ContentSlot {
		return callbacks.getKoin().get(ContentSlot::class, qualifier, parameters)
	}

}
