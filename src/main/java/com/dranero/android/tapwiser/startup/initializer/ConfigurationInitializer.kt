/*
 * Builds the ConfigurationManager during androidx.startup from the Context and a configuration
 * repository resolved from Koin. It runs only after SdkLogsInitializer has been initialized.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import unnamed.ConfigurationManager

class ConfigurationInitializer : Initializer<ConfigurationManager>, KoinComponent {

    /**
     * Lazy so the Koin lookup waits until create reads it, after the dependencies have run.
     */
    private val configurationRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<BeesConfigurationRepository>()
    }

    override fun create(context: Context): ConfigurationManager =
        ConfigurationManager(context, configurationRepository)

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        SdkLogsInitializer::class.java
    )
}
