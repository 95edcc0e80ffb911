package unnamed

import android.content.Context
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.tapwiser.BuildConfig
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic

/**
 * Gives the configuration its build's environment when none is stored yet, so the facade URL and
 * the environment-keyed settings resolve from the first start.
 */
class ConfigurationManager(
    context: Context,
    private val configurationRepository: BeesConfigurationRepository
) {

    init {
        val id = NewRelic.startInteraction(StartupMilestone.CONFIGURATION_INITIALIZER.interactionName)
        if (configurationRepository.getEnvironment().isNullOrBlank()) {
            configurationRepository.setEnvironment(BuildConfig.DEFAULT_ENVIRONMENT)
        }
        initialized = true
        NewRelic.endInteraction(id)
    }

    companion object {
        var initialized: Boolean = false
    }
}
