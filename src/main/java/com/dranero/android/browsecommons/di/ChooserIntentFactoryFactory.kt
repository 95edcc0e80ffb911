/*
 * Creates a ChooserIntentFactory with no dependencies, ignoring both the scope and the parameters.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.ChooserIntentFactory
import org.koin.core.parameter.ParametersHolder

internal val ChooserIntentFactoryFactory: (Scope, ParametersHolder) -> ChooserIntentFactory = { _, _ ->
    ChooserIntentFactory()
}
