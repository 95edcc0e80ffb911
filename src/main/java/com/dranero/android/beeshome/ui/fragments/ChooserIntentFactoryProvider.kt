package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.ChooserIntentFactory

/**
 * Looks up ChooserIntentFactory in the root Koin scope on each call, with the given qualifier and
 * parameters.
 */
class ChooserIntentFactoryProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ChooserIntentFactory {

	override fun invoke(): ChooserIntentFactory {
		return callbacks.getKoin().get(ChooserIntentFactory::class, qualifier, parameters)
	}

}
