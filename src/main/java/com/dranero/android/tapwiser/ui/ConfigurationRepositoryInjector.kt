/*
 * Provides a BeesConfigurationRepository by asking the component's Koin container for it each time
 * the function is invoked.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class ConfigurationRepositoryInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<BeesConfigurationRepository> {
    /**
     * The nullable qualifier and parameters are forwarded as given, so null means the default
     * definition with no parameters; no result is kept between calls.
     */
    override fun invoke(): BeesConfigurationRepository = component.getKoin().get(BeesConfigurationRepository::class, qualifier, parameters)
}
